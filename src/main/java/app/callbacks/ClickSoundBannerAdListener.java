/*
 * Ends the loading placeholder of the click sound screen's banner once the ad request settles. On
 * failure the shimmer stops and is hidden. On success it is hidden too and the ad container is
 * made visible. Both paths read the activity's binding, so it must be assigned before the ad can
 * report back.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import databinding.ActivityMousePadClickSoundBinding;
import kotlin.jvm.internal.Intrinsics;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;

public final class ClickSoundBannerAdListener extends AdListener {
    public final MousePadClickSoundActivity activity;

    public ClickSoundBannerAdListener(MousePadClickSoundActivity mousePadClickSoundActivity) {
        this.activity = mousePadClickSoundActivity;
    }

    @Override // ads.AdEventListener
    public final void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // mBinding behaves as a late-initialized property: a null here throws
        // UninitializedPropertyAccessException instead of skipping the work.
        ActivityMousePadClickSoundBinding binding = this.activity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.shimmerLayout.stopShimmer();
        ActivityMousePadClickSoundBinding binding2 = this.activity.mBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // 8 is View.GONE, so the placeholder takes no layout space. The ad container is left
        // untouched on failure.
        binding2.shimmerLayout.setVisibility(8);
    }

    @Override // ads.AdEventListener
    public final void onAdLoaded() {
        ActivityMousePadClickSoundBinding binding = this.activity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.shimmerLayout.stopShimmer();
        ActivityMousePadClickSoundBinding binding2 = this.activity.mBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding2.shimmerLayout.setVisibility(8);
        View view = this.activity.adViewContainer;
        Intrinsics.checkNotNull(view);
        // 0 is View.VISIBLE. checkNotNull throws if the container field was never assigned.
        view.setVisibility(0);
    }
}
