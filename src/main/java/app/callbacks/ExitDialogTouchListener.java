package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import bindings.DialogExitAppBinding;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

/**
 * Touching the exit dialog's area starts a review flow, then passes the event to the touch view.
 */
public final class ExitDialogTouchListener implements View.OnTouchListener {

    public final HomeActivity activity;
    public final DialogExitAppBinding dialogBinding;

    public ExitDialogTouchListener(HomeActivity homeActivity, DialogExitAppBinding dialogBinding) {
        this.activity = homeActivity;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        HomeActivity homeActivity = this.activity;
        DialogExitAppBinding dialogBinding = this.dialogBinding;
        c7.h_2.e(homeActivity, "this$0");
        c7.h_2.e(dialogBinding, "$mDialogExitAppBinding");
        ReviewManager reviewManager = ReviewManagerFactory.create(homeActivity);
        c7.h_2.d(reviewManager, "create(this@HomeActivity)");
        // A new review request is made on every touch event, including moves.
        f4.j_2<ReviewInfo> reviewFlow = reviewManager.requestReviewFlow();
        c7.h_2.d(reviewFlow, "reviewManager.requestReviewFlow()");
        reviewFlow.c(new ReviewFlowListener(reviewManager, homeActivity));
        // The return value is the touch view's own result, so it decides whether the event is
        // consumed.
        return dialogBinding.touchView.onTouchEvent(motionEvent);
    }
}
