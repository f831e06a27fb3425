package callbacks;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

public final class ReviewFlowListener implements f4.e_2 {
    public final ReviewManager reviewManager;
    public final HomeActivity activity;
    public ReviewFlowListener(ReviewManager reviewManager,HomeActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public void onComplete(f4.j_2 task) {
        ReviewManager reviewManager=this.reviewManager;
        HomeActivity activity=this.activity;
        // Only a successful request carries a ReviewInfo; on failure nothing is launched and the
        // user sees no prompt.
        if (task.n()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.k();
            f4.j_2<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
            // The result of the launched flow is passed to an f1.a_2 listener and is not read
            // here.
            flow.c(new f1.a_2());
        }
    }
}
