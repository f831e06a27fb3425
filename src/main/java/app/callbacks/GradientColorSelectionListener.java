/*
 * Runs when ad SDK initialization completes for the gradient color screen; on completion it only
 * reads a static field of that activity.
 */
package app.callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class GradientColorSelectionListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int marker = MousePadGradientColorActivity.staticValue;
    }
}
