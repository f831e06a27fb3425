/*
 * Banner listener for the background screen. It makes adContainer visible only when the banner
 * loads. A failed load therefore leaves neither the placeholder nor a banner in the slot.
 */
package callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;

/** Banner listener for the background screen; both outcomes stop and hide the shimmer. */
public final class BackgroundBannerListener extends AdListener {
    public final MousePadBackgroundActivity activity;

    public BackgroundBannerListener(MousePadBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        hideShimmer();
    }

    @Override
    public void onAdLoaded() {
        hideShimmer();
        // The shimmer is hidden before the container is shown, so the placeholder and the banner
        // never occupy the slot together.
        this.activity.adContainer.setVisibility(View.VISIBLE);
    }

    private void hideShimmer() {
        this.activity.mBinding.shimmerLayout.stopShimmer();
        // The view is set to GONE rather than INVISIBLE, so the placeholder also gives up its
        // layout space.
        this.activity.mBinding.shimmerLayout.setVisibility(View.GONE);
    }
}
