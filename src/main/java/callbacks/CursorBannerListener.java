/*
 * Banner listener for the mouse cursor settings screen. On either outcome it stops and hides the
 * shimmer placeholder. Only a successful load also makes the ad view container visible.
 */
package callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import databinding.MouseCursorSettingBinding;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;

public final class CursorBannerListener extends AdListener {

    public final MouseCursorSettingActivity activity;

    public CursorBannerListener(MouseCursorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        MouseCursorSettingBinding binding = this.activity.binding;
        binding.shimmerLayout.stopShimmer();
        MouseCursorSettingBinding binding2 = this.activity.binding;
        // On failure the container keeps its existing visibility, so only the placeholder
        // disappears.
        binding2.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {

        MouseCursorSettingBinding binding = this.activity.binding;
        binding.shimmerLayout.stopShimmer();
        MouseCursorSettingBinding binding2 = this.activity.binding;

        binding2.shimmerLayout.setVisibility(View.GONE);
        // The container is shown only after a successful load, so a failed banner never takes up
        // space here.
        View view = this.activity.adViewContainer;
        view.setVisibility(View.VISIBLE);
    }
}
