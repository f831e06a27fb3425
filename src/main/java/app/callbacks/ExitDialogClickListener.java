/*
 * Confirm click of the exit dialog: it dismisses the dialog, then finishes the home activity and
 * removes its task, so the app also leaves the recent-apps list.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final HomeActivity activity;

    public ExitDialogClickListener(AlertDialog dialog, HomeActivity homeActivity) {
        this.dialog = dialog;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog exitDialog = this.dialog;
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(exitDialog, "$dialog");
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // The dialog is dismissed before the activity finishes so its window does not outlive the
        // activity.
        exitDialog.dismiss();
        homeActivity.finishAndRemoveTask();
    }
}
