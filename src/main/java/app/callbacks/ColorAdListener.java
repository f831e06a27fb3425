package app.callbacks;

import android.view.View;

import bindings.MousePadColorActivityBinding;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;

/**
 * Banner listener for the colour screen; it hides the placeholder whatever the result.
 */
public final class ColorAdListener extends p2.d_2 {
    public final MousePadColorActivity activity;

    public ColorAdListener(MousePadColorActivity mousePadColorActivity) {
        this.activity = mousePadColorActivity;
    }

    @Override
    public final void onAdFailedToLoad(p2.m_2 error) {
        c7.h_2.e(error, "error");
        MousePadColorActivityBinding binding = this.activity.mBinding;
        if (binding == null) {
            c7.h_2.g("mBinding");
            throw null;
        }
        // The placeholder is stopped and hidden on failure too, but the ad container stays hidden.
        binding.adPlaceholder.c();
        MousePadColorActivityBinding currentBinding = this.activity.mBinding;
        if (currentBinding != null) {
            currentBinding.adPlaceholder.setVisibility(8);
        } else {
            c7.h_2.g("mBinding");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded() {
        MousePadColorActivityBinding binding = this.activity.mBinding;
        if (binding == null) {
            c7.h_2.g("mBinding");
            throw null;
        }
        binding.adPlaceholder.c();
        MousePadColorActivityBinding currentBinding = this.activity.mBinding;
        if (currentBinding == null) {
            c7.h_2.g("mBinding");
            throw null;
        }
        currentBinding.adPlaceholder.setVisibility(8);
        View view = this.activity.adContainer;
        c7.h_2.b(view);
        // The ad container is shown only after a successful load; 0 is View.VISIBLE.
        view.setVisibility(0);
    }
}
