/*
 * Banner listener for the gradient colour screen. It stops the shimmer placeholder and hides it
 * whether the load fails or succeeds, and only a successful load reveals the ad container.
 */
package callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import databinding.ActivityMousePadGradientColorBinding;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;

public final class BannerAdListener extends AdListener {
    public final MousePadGradientColorActivity activity;
    public BannerAdListener(MousePadGradientColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ActivityMousePadGradientColorBinding binding = this.activity.binding;
        binding.adLoadingView.stopShimmer();
        ActivityMousePadGradientColorBinding binding2 = this.activity.binding;

        // After a failure the ad container is left in whatever visibility it already had, so only
        // the placeholder goes away.
        binding2.adLoadingView.setVisibility(View.GONE);
    }
    @Override
    public void onAdLoaded() {
        ActivityMousePadGradientColorBinding binding = this.activity.binding;
        binding.adLoadingView.stopShimmer();
        ActivityMousePadGradientColorBinding binding2 = this.activity.binding;

        binding2.adLoadingView.setVisibility(View.GONE);
        // Revealed only here, so a banner that failed to load never opens up its container.
        View view = this.activity.adContainer;
        view.setVisibility(View.VISIBLE);
    }
}
