/*
 * Banner listener for the mouse pad settings screen. Both outcomes stop and hide the shimmer
 * placeholder. Only a successful load reveals the ad container.
 */
package callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import databinding.ActivityMousePadSettingBinding;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class PadBannerListener extends AdListener {
    public final MousePadSettingActivity activity;

    public PadBannerListener(MousePadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ActivityMousePadSettingBinding binding = this.activity.binding;
        binding.adLoadingView.stopShimmer();
        ActivityMousePadSettingBinding binding2 = this.activity.binding;

        // After a failure the ad container keeps its previous visibility, so only the placeholder
        // is removed.
        binding2.adLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        ActivityMousePadSettingBinding binding = this.activity.binding;
        binding.adLoadingView.stopShimmer();
        ActivityMousePadSettingBinding binding2 = this.activity.binding;

        binding2.adLoadingView.setVisibility(View.GONE);
        // Revealed only after a successful load, so a failed banner leaves no visible container.
        View view = this.activity.adContainer;
        view.setVisibility(View.VISIBLE);
    }
}
