/*
 * Listens for banner ad results on the mouse pad color screen and is attached by AdLayoutListener.
 * Both outcomes stop the shimmering placeholder and hide it (visibility 8 is GONE). Only a
 * successful load reveals the ad container (0 is VISIBLE), so after a failure neither is shown.
 */
package app.callbacks;

import android.view.View;

import bindings.MousePadColorActivityBinding;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class ColorAdListener extends AdListener {
    public final MousePadColorActivity activity;

    public ColorAdListener(MousePadColorActivity mousePadColorActivity) {
        this.activity = mousePadColorActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // mBinding is assigned during screen setup; a callback arriving before that throws
        // Kotlin's uninitialized-property exception.
        MousePadColorActivityBinding binding = this.activity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The shimmer animation is stopped explicitly before the placeholder is hidden.
        binding.adPlaceholder.stopShimmer();
        MousePadColorActivityBinding currentBinding = this.activity.mBinding;
        if (currentBinding != null) {
            currentBinding.adPlaceholder.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded() {
        MousePadColorActivityBinding binding = this.activity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.adPlaceholder.stopShimmer();
        MousePadColorActivityBinding currentBinding = this.activity.mBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        currentBinding.adPlaceholder.setVisibility(8);
        View view = this.activity.adContainer;
        Intrinsics.checkNotNull(view);
        view.setVisibility(0);
    }
}
