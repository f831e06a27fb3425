/*
 * Runs when ad SDK initialization completes. The kind given at construction picks which activity's
 * static field is read: 0 for the color screen, any other value for the shape screen.
 */
package app.callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ColorSelectionListener implements OnInitializationCompleteListener {
    public final int kind;

    public ColorSelectionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (kind) {
            case 0:
                int colorMarker = MousePadColorActivity.initMarker;
                return;
            default:
                int shapeMarker = MousePadShapeActivity.shapePosition;
                return;
        }
    }
}
