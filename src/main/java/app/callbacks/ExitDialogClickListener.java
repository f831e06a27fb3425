package app.callbacks;

import android.view.View;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

/**
 * Exit button: closes the dialog, then ends the activity and removes its task from recents.
 */
public final class ExitDialogClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.b_2 dialog;
    public final HomeActivity activity;

    public ExitDialogClickListener(androidx.appcompat.app.b_2 dialog, HomeActivity homeActivity) {
        this.dialog = dialog;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        e.q_2 exitDialog = this.dialog;
        HomeActivity homeActivity = this.activity;
        c7.h_2.e(exitDialog, "$dialog");
        c7.h_2.e(homeActivity, "this$0");
        // The dialog is dismissed before finishing so the window is not left attached to a
        // finishing activity.
        exitDialog.dismiss();
        homeActivity.finishAndRemoveTask();
    }
}
