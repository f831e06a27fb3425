/*
 * On each touch event it receives in the exit dialog, it asks the Play review manager for a review
 * flow and passes the pending result to ReviewFlowListener. It then forwards the event to the
 * dialog's touchView so that view's own touch handling still runs.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import bindings.DialogExitAppBinding;
import callbacks.ReviewFlowListener;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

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
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogBinding, "$mDialogExitAppBinding");
        // A new manager and request are made for every event, so the down, move and up events of
        // one gesture each start their own request.
        ReviewManager reviewManager = ReviewManagerFactory.create(homeActivity);
        Intrinsics.checkNotNullExpressionValue(reviewManager, "create(this@HomeActivity)");
        Task<ReviewInfo> reviewFlow = reviewManager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(reviewFlow, "reviewManager.requestReviewFlow()");
        reviewFlow.addOnCompleteListener(new ReviewFlowListener(reviewManager, homeActivity));
        // The return value is whatever touchView reports, and that decides whether the rest of the
        // gesture keeps arriving here.
        return dialogBinding.touchView.onTouchEvent(motionEvent);
    }
}
