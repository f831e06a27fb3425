/*
 * Banner listener for the shape screen. The ad container is shown only when the banner loads.
 * After a failure the slot stays empty, with no shimmer placeholder either.
 */
package callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;

/** Banner listener for the shape screen; both outcomes stop and hide the shimmer. */
public final class ShapeBannerListener extends AdListener {
    public final MousePadShapeActivity activity;

    public ShapeBannerListener(MousePadShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        hideShimmer();
    }

    @Override
    public void onAdLoaded() {
        hideShimmer();
        // The shimmer is stopped and hidden first, so the placeholder and the banner never show at
        // the same time.
        this.activity.adContainer.setVisibility(View.VISIBLE);
    }

    private void hideShimmer() {
        this.activity.binding.shimmerLayout.stopShimmer();
        // The animation is stopped before hiding, and GONE removes the placeholder's space from
        // the layout.
        this.activity.binding.shimmerLayout.setVisibility(View.GONE);
    }
}
