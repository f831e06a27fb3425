package app.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import wangwei.mousecursorpad.bigphonemouse.developers.R;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

/**
 * Handles the update info result and shows a custom update dialog when one is available.
 */
public final class AppUpdateCallback implements f4.g_2 {

    public final HomeActivity activity;

    public AppUpdateCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void a(Object obj) {
        HomeActivity homeActivity = this.activity;
        m5.a_2 updateInfo = (m5.a_2) obj;
        int marker = HomeActivity.initMarker;
        c7.h_2.e(homeActivity, "this$0");
        // Availability value 2 is compared here; updateAvailable alone decides whether the dialog
        // is shown.
        boolean updateAvailable = updateInfo.a == 2;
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
        // A non-null result from the update info for these options is taken as the update being
        // allowed.
        boolean updateAllowed = updateInfo.a(new m5.r_2(0, false)) != null;
        if (updateAvailable) {
            View view = homeActivity.getLayoutInflater().inflate(R.layout.dialog_app_update, null, false);
            int missingId = R.id.guideline;
            // Each lookup records its id first, so if a view is missing, the exception below names
            // the one that failed.
            if (((Guideline) b0.i0_2.b(view, R.id.guideline)) != null) {
                missingId = R.id.ivBg;
                if (((ImageView) b0.i0_2.b(view, R.id.ivBg)) != null) {
                    missingId = R.id.ivLatter;
                    ImageView imageView = (ImageView) b0.i0_2.b(view, R.id.ivLatter);
                    if (imageView != null) {
                        missingId = R.id.ivUpdate;
                        ImageView imageView2 = (ImageView) b0.i0_2.b(view, R.id.ivUpdate);
                        if (imageView2 != null) {
                            missingId = R.id.ivVector;
                            if (((ImageView) b0.i0_2.b(view, R.id.ivVector)) != null) {
                                missingId = R.id.textView7;
                                if (((TextView) b0.i0_2.b(view, R.id.textView7)) != null) {
                                    missingId = R.id.tvContain;
                                    if (((TextView) b0.i0_2.b(view, R.id.tvContain)) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        androidx.appcompat.app.b_2 dialog = new androidx.appcompat.app.b_2.a_2(homeActivity).a();
                                        // Not cancelable, so the user has to use the later or
                                        // update button to close it.
                                        dialog.setCancelable(false);
                                        Window window = dialog.getWindow();
                                        c7.h_2.b(window);
                                        // A transparent window background lets the layout's own
                                        // rounded background show.
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                        AlertController alertController = dialog.g;
                                        alertController.f = constraintLayout;
                                        alertController.g = 0;
                                        alertController.l = true;
                                        alertController.h = 20;
                                        alertController.i = 0;
                                        alertController.j = 20;
                                        alertController.k = 0;
                                        dialog.show();
                                        // The later button closes the dialog; the update button
                                        // goes to the handler that may start the flow.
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
            // Reached only when a required view id is absent from the inflated layout.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
