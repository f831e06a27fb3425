/*
 * Ad SDK initialization listener for two screens, chosen by type: 0 for cursor settings, and any
 * other value for the background screen. When initialization completes the chosen branch runs
 * once, and the InitializationStatus is ignored.
 */
package callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;

public final class SettingsActionHandler implements OnInitializationCompleteListener {
    /**
     * Fixed at construction. 0 selects the cursor settings branch, and every other value takes
     * default.
     */
    public final int type;
    public SettingsActionHandler(int type) {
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
                default: {
                    int j = MousePadBackgroundActivity.backgroundType;
                    break;
                }
            }
        }
}
