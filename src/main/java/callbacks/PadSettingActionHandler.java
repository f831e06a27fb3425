package callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class PadSettingActionHandler implements v2.c_2 {
    // Only reads the activity's static state; nothing else is done.
    @Override
    public final void a(v2.b_2 data) {
        // The read value is dropped.
        int g = MousePadSettingActivity.selectedIndex;
    }
}
