/*
 * Handles a successful app update info query on the home screen. When the info reports an update
 * as available, it checks whether a flexible update is allowed and inflates the update dialog. It
 * confirms each required child view exists and shows the dialog as a non-cancelable window with a
 * transparent background. The ivLatter image gets an ActivityDialogClickListener. The ivUpdate
 * image gets an UpdateDialogClickListener carrying the availability, the allowed flag and the
 * update info, and that listener decides whether to start the flow. With no update available
 * nothing is shown.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import views.ViewUtils;

import wangwei.mousecursorpad.bigphonemouse.developers.R;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

public final class AppUpdateCallback implements OnSuccessListener<AppUpdateInfo> {

    public final HomeActivity activity;

    public AppUpdateCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // Only UPDATE_AVAILABLE counts; any other availability state, such as an update already in
        // progress, leaves the dialog unshown.
        boolean updateAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
        // Checks that the update options below have both of their properties set
        byte setFlags = (byte) ((byte) 1 | 2);
        if (setFlags != 3) {
            StringBuilder builder = new StringBuilder();
            if ((setFlags & 1) == 0) {
                builder.append(" appUpdateType");
            }
            if ((2 & setFlags) == 0) {
                builder.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
        }
        // The update info tells whether a flexible update (type 0) with these options is
        // allowed.
        boolean updateAllowed = updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).setAllowAssetPackDeletion(false).build());
        // The allowed flag is not tested here: the dialog appears whenever an update exists, and
        // the click handler checks both flags.
        if (updateAvailable) {
            View view = homeActivity.getLayoutInflater().inflate(R.layout.dialog_app_update, null, false);
            // missingId is set to each view's id just before that view is looked up, so when a
            // lookup returns null the exception below names exactly the missing view.
            int missingId = R.id.guideline;
            if (((Guideline) ViewUtils.findChildViewById(view, R.id.guideline)) != null) {
                missingId = R.id.ivBg;
                if (((ImageView) ViewUtils.findChildViewById(view, R.id.ivBg)) != null) {
                    missingId = R.id.ivLatter;
                    ImageView imageView = (ImageView) ViewUtils.findChildViewById(view, R.id.ivLatter);
                    if (imageView != null) {
                        missingId = R.id.ivUpdate;
                        ImageView imageView2 = (ImageView) ViewUtils.findChildViewById(view, R.id.ivUpdate);
                        if (imageView2 != null) {
                            missingId = R.id.ivVector;
                            if (((ImageView) ViewUtils.findChildViewById(view, R.id.ivVector)) != null) {
                                missingId = R.id.textView7;
                                if (((TextView) ViewUtils.findChildViewById(view, R.id.textView7)) != null) {
                                    missingId = R.id.tvContain;
                                    if (((TextView) ViewUtils.findChildViewById(view, R.id.tvContain)) != null) {
                                        // The inflated root itself is the ConstraintLayout used as
                                        // the dialog content.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        AlertDialog dialog = new AlertDialog.Builder(homeActivity).create();
                                        // Not cancelable, so back presses and taps outside do not
                                        // close it; it closes only through its own buttons.
                                        dialog.setCancelable(false);
                                        Window window = dialog.getWindow();
                                        Intrinsics.checkNotNull(window);
                                        // A transparent window background lets only the layout's
                                        // own drawing show, and the content gets 20 px side
                                        // spacing on the next line.
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                        dialog.setView(constraintLayout, 20, 0, 20, 0);
                                        dialog.show();
                                        imageView.setOnClickListener(new ActivityDialogClickListener(dialog, 1));
                                        imageView2.setOnClickListener(new UpdateDialogClickListener(dialog, updateAvailable, updateAllowed, homeActivity, updateInfo));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required child view is absent; the message gives that view's
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
