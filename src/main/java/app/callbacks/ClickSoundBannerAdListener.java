package app.callbacks;

import android.view.View;

import ads.AdEventListener;
import ads.LoadError;
import databinding.ActivityMousePadClickSoundBinding;
import runtime.NullChecks;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;

/**
 * Shows the click-sound banner area according to the outcome of the ad load.
 */
public final class ClickSoundBannerAdListener extends AdEventListener {
    public final MousePadClickSoundActivity activity;

    public ClickSoundBannerAdListener(MousePadClickSoundActivity mousePadClickSoundActivity) {
        this.activity = mousePadClickSoundActivity;
    }

    @Override // ads.AdEventListener
    public final void onAdFailedToLoad(LoadError error) {
        NullChecks.checkParameterNotNull(error, "error");
        ActivityMousePadClickSoundBinding binding = this.activity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        binding.shimmerLayout.stopShimmer();
        ActivityMousePadClickSoundBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        // 8 is View.GONE, so the shimmer no longer takes up layout space.
        binding2.shimmerLayout.setVisibility(8);
    }

    @Override // ads.AdEventListener
    public final void onAdLoaded() {
        ActivityMousePadClickSoundBinding binding = this.activity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        binding.shimmerLayout.stopShimmer();
        ActivityMousePadClickSoundBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        binding2.shimmerLayout.setVisibility(8);
        View view = this.activity.adViewContainer;
        NullChecks.checkNotNull(view);
        // 0 is View.VISIBLE; the container is shown only after an ad has actually loaded.
        view.setVisibility(0);
    }
}
