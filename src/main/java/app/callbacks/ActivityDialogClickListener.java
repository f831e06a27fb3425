/*
 * One click listener class shared by three screens. listenerType decides what owner is and what
 * the click does. 0 closes the overlay permission activity and removes its task, 1 dismisses an
 * alert dialog, and any other value finishes the shape activity.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.DisplayOverlayPermissionActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;

public final class ActivityDialogClickListener implements View.OnClickListener {
    public final int listenerType;
    /**
     * Cast according to listenerType, so a mismatched owner and type throws ClassCastException
     * only when clicked.
     */
    public final Object owner;

    public ActivityDialogClickListener(Object owner, int listenerType) {
        this.listenerType = listenerType;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.listenerType) {
            case 0:
                DisplayOverlayPermissionActivity displayOverlayPermissionActivity = (DisplayOverlayPermissionActivity) this.owner;
                Intrinsics.checkNotNullParameter(displayOverlayPermissionActivity, "this$0");
                // finishAndRemoveTask also drops the task from the recent tasks list, unlike plain
                // finish.
                displayOverlayPermissionActivity.finishAndRemoveTask();
                return;
            case 1:
                AlertDialog dialog = (AlertDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                MousePadShapeActivity mousePadShapeActivity = (MousePadShapeActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadShapeActivity, "this$0");
                mousePadShapeActivity.finish();
                return;
        }
    }
}
