/*
 * Handles the update button of the update dialog. It always dismisses the dialog. When an update
 * is available and a flexible update is allowed, it starts the Play in-app update flow through the
 * home activity's update manager and sends the result to the activity's updateResultLauncher.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

public final class UpdateDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final HomeActivity activity;
    public final AppUpdateInfo updateInfo;
    /**
     * Holds whether a flexible update is allowed, as AppUpdateCallback passes it.
     */
    public final boolean allowDeletion;

    /**
     * Whether the update info reported an update as available.
     */
    public final boolean hasUpdate;

    public UpdateDialogClickListener(AlertDialog dialog, boolean hasUpdate, boolean allowDeletion, HomeActivity homeActivity, AppUpdateInfo updateInfo) {
        this.dialog = dialog;
        this.hasUpdate = hasUpdate;
        this.allowDeletion = allowDeletion;
        this.activity = homeActivity;
        this.updateInfo = updateInfo;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog updateDialog = this.dialog;
        boolean hasUpdate = this.hasUpdate;
        boolean allowDeletion = this.allowDeletion;
        HomeActivity homeActivity = this.activity;
        AppUpdateInfo updateInfo = this.updateInfo;
        Intrinsics.checkNotNullParameter(updateDialog, "$dialog");
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // Dismissed first, so the dialog closes even when the flow is not started.
        updateDialog.dismiss();
        if (hasUpdate && allowDeletion) {
            // The update manager is set by the home screen; a click before that throws Kotlin's
            // uninitialized-property exception.
            AppUpdateManager updateManager = homeActivity.mAppUpdateManager;
            if (updateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAppUpdateManager");
                throw null;
            }
            ActivityResultLauncher<IntentSenderRequest> launcher = homeActivity.updateResultLauncher;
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
            // Type 0 is AppUpdateType.FLEXIBLE, the type AppUpdateCallback checked, and asset pack
            // deletion stays off in both places.
            updateManager.startUpdateFlowForResult(updateInfo, launcher, AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(false).build());
        }
    }
}
