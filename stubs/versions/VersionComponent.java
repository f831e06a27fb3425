// Stands in for the library-version component whose extractor reads a version from a Context.
package versions;

import android.content.Context;

public final class VersionComponent {
    private VersionComponent() {
    }

    public interface Extractor {
        String getLibraryName(Context context);
    }
}
