package callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

/**
 * Shared handler whose type picks which activity's static field is read.
 */
public final class MenuActionHandler implements v2.c_2 {

    public final int type;

    public MenuActionHandler(int type) {
        this.type = type;
    }

    // Each branch only reads the activity's static state; nothing else is done.
    @Override
    public final void a(v2.b_2 data) {
        switch (this.type) {
            // Type 0 reads the cursor setting, 1 the gradient index, any other value the pad
            // setting index.
            case 0: {
                int i = MouseCursorSettingActivity.defaultValue;
                break;
            }
            case 1: {
                int j = MousePadGradientColorActivity.selectedIndex;
                break;
            }
            default: {
                int g = MousePadSettingActivity.selectedIndex;
                break;
            }
        }
    }
}
