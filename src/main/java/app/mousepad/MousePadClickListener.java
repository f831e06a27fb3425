/*
 * One click listener class serves three screens, and the action code chosen at construction
 * decides what a click does. Code 0 asks the accessibility service to click at its cursor. Code 1
 * closes the terms screen and removes its task. Any other code opens the pad shape screen from the
 * settings screen. The wrapper passed in must be the type its code expects, or the cast in onClick
 * throws ClassCastException on the first click.
 */
package app.mousepad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorTermAndConditionActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;

public final class MousePadClickListener implements View.OnClickListener {

    /**
     * Read on every click, not at construction, so a wrong context is only found when the view is
     * clicked.
     */
    public final int action;
    public final ContextWrapper context;

    public MousePadClickListener(ContextWrapper context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The static helper is handed the service itself as the target to act on.
                MouseCursorPadAccessibilityService.clickAtCursor((MouseCursorPadAccessibilityService) context);
                return;
            case 1:
                Activity activity = (MouseCursorTermAndConditionActivity) context;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Finishes the activity and removes its task from the recent tasks list, not just
                // this screen.
                activity.finishAndRemoveTask();
                return;
            // Every code other than 0 and 1, for example 2 or -1, lands here and needs a
            // MousePadSettingActivity.
            default:
                Context activity2 = ((MousePadSettingActivity) context);
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intent intent = new Intent(activity2, MousePadShapeActivity.class);
                // If the shape screen is already at the top of the task, it is reused through
                // onNewIntent instead of stacked a second time.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity2.startActivity(intent);
                return;
        }
    }
}
