package app.callbacks;

import ads.FullScreenCallback;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;

/**
 * Full-screen callback for the click-sound interstitial.
 */
public final class ClickSoundInterstitialCallback extends FullScreenCallback {
    public final MousePadClickSoundActivity activity;

    public ClickSoundInterstitialCallback(MousePadClickSoundActivity mousePadClickSoundActivity) {
        this.activity = mousePadClickSoundActivity;
    }

    @Override // ads.FullScreenCallback
    public final void onAdDismissed() {
        // The reference is dropped on dismissal because a shown interstitial cannot be shown
        // again.
        this.activity.interstitialAd = null;
    }

    @Override // ads.FullScreenCallback
    public final void onAdShown() {
    }
}
