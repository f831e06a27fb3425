// Stands in for the activity library's result-registry internals: keys by request code, callbacks and pending results by key.
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, RegisteredCallback> keyToCallback = new HashMap<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final List<String> launchedKeys = new ArrayList<>();

    public static final class RegisteredCallback {
        public final ActivityResultCallback<Object> callback;

        public RegisteredCallback(ActivityResultCallback<Object> callback) {
            this.callback = callback;
        }
    }
}
