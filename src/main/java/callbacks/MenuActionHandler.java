/*
 * Ad SDK initialization listener shared by three screens, chosen by type: 0 for cursor settings, 1
 * for gradient colour, and any other value for pad settings. When initialization completes, the
 * chosen branch runs once and the InitializationStatus is ignored.
 */
package callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class MenuActionHandler implements OnInitializationCompleteListener {

    /**
     * Fixed at construction. Any value other than 0 and 1 takes the pad settings branch.
     */
    public final int type;

    public MenuActionHandler(int type) {
        this.type = type;
    }

    // Each branch only reads the activity's static state; nothing else is done.
    @Override
    public final void onInitializationComplete(InitializationStatus data) {
        switch (this.type) {
            case 0: {
                int i = MouseCursorSettingActivity.defaultValue;
                break;
            }
            case 1: {
                int j = MousePadGradientColorActivity.staticValue;
                break;
            }
            default: {
                int g = MousePadSettingActivity.staticValue;
                break;
            }
        }
    }
}
