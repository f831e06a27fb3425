package app.callbacks;

import android.view.View;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

/**
 * Update button handler; it closes the dialog, then starts the update only when one is both
 * available and allowed.
 */
public final class UpdateDialogClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.b_2 dialog;
    public final HomeActivity activity;
    public final m5.a_2 updateInfo;
    public final boolean allowDeletion;

    public final boolean hasUpdate;

    public UpdateDialogClickListener(androidx.appcompat.app.b_2 dialog, boolean hasUpdate, boolean allowDeletion, HomeActivity homeActivity, m5.a_2 updateInfo) {
        this.dialog = dialog;
        this.hasUpdate = hasUpdate;
        this.allowDeletion = allowDeletion;
        this.activity = homeActivity;
        this.updateInfo = updateInfo;
    }

    @Override
    public final void onClick(View view) {
        e.q_2 updateDialog = this.dialog;
        boolean hasUpdate = this.hasUpdate;
        boolean allowDeletion = this.allowDeletion;
        HomeActivity homeActivity = this.activity;
        m5.a_2 updateInfo = this.updateInfo;
        int marker = HomeActivity.initMarker;
        c7.h_2.e(updateDialog, "$dialog");
        c7.h_2.e(homeActivity, "this$0");
        updateDialog.dismiss();
        // If either flag is false, the tap only dismisses the dialog.
        if (hasUpdate && allowDeletion) {
            m5.b_2 updateManager = homeActivity.mAppUpdateManager;
            if (updateManager == null) {
                c7.h_2.g("mAppUpdateManager");
                throw null;
            }
            androidx.activity.result.c_2<androidx.activity.result.h_2> launcher = homeActivity.updateResultLauncher;
            // Checks that the update options below have both of their properties set
            byte setFlags = (byte) ((byte) (0 | 1) | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" appUpdateType");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            // The result is delivered to the activity's update launcher.
            updateManager.d(updateInfo, launcher, new m5.r_2(0, false));
        }
    }
}
