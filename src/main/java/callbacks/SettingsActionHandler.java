package callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;

public final class SettingsActionHandler implements v2.c_2 {
    public final int type;
    public SettingsActionHandler(int type) {
            this.type = type;
        }

        // Each branch only reads the activity's static state; nothing else is done.
        @Override
        public final void a(v2.b_2 data) {
            switch (this.type) {
                // Type 0 reads the cursor setting; any other value reads the background type.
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
