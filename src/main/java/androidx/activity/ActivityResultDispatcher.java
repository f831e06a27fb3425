/*
 * Delivers one activity result from a registry when the runnable is run. The request code is
 * mapped to its registration key, and the result then goes either to the registered callback or
 * into storage for later.
 */
package androidx.activity;

import androidx.activity.result.ResultRegistry;

public final class ActivityResultDispatcher implements Runnable {
    public final ResultRegistry dispatcher;
    public final int requestCode;
    public final contract.ResultContract.SyncResult pendingResult;

    public ActivityResultDispatcher(
            ResultRegistry dispatcher,
            int requestCode,
            contract.ResultContract.SyncResult pendingResult
    ) {
        this.dispatcher = dispatcher;
        this.requestCode = requestCode;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        ResultRegistry dispatcher = this.dispatcher;
        final int requestCode = this.requestCode;
        Object mPendingResultsObj = this.pendingResult.value;
        // A request code with no key is ignored, and the result is dropped.
        String str = (String) dispatcher.requestCodeToKey.get(requestCode);
        if (str != null) {
            ResultRegistry.RegisteredCallback registered = (ResultRegistry.RegisteredCallback) dispatcher.keyToCallback.get(str);

            // If no callback is registered, the already-parsed result is kept under its key,
            // replacing any raw pending one, for delivery on a later registration.
            if (registered == null || registered.callback == null) {
                dispatcher.pendingResults.remove(str);
                dispatcher.parsedPendingResults.put(str, mPendingResultsObj);
                return;
            } else if (dispatcher.launchedKeys.remove(str)) {
                registered.callback.onActivityResult(mPendingResultsObj);
            }
        }
    }
}
