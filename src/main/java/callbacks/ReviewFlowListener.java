/*
 * Handles the result of requesting review info from the Play review manager. On success it
 * launches the in-app review flow over the home activity using that info. On failure nothing
 * happens.
 */
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final HomeActivity activity;
    public ReviewFlowListener(ReviewManager reviewManager,HomeActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        ReviewManager reviewManager=this.reviewManager;
        HomeActivity activity=this.activity;
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
            // The empty listener means the flow's outcome is ignored, and the app carries on the
            // same way whether or not a review was left.
            flow.addOnCompleteListener(unused -> { });
        }
    }
}
