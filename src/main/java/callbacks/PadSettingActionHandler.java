/*
 * Initialization listener for the pad settings screen. It holds no state and ignores the
 * InitializationStatus it is given.
 */
package callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class PadSettingActionHandler implements OnInitializationCompleteListener {
    // Only reads the activity's static state; nothing else is done.
    @Override
    public final void onInitializationComplete(InitializationStatus data) {
        int g = MousePadSettingActivity.staticValue;
    }
}
