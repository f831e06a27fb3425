package app.callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;

/**
 * Stores a loaded interstitial on the colour activity or clears it on failure.
 */
public final class InterstitialLoadCallback extends c3.b_2 {
    public final MousePadColorActivity activity;

    public InterstitialLoadCallback(MousePadColorActivity mousePadColorActivity) {
        this.activity = mousePadColorActivity;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        c3.a_2 interstitialAd = (c3.a_2) obj;
        c7.h_2.e(interstitialAd, "interstitialAd");
        MousePadColorActivity mousePadColorActivity = this.activity;
        mousePadColorActivity.interstitialAd = interstitialAd;
        // The content callback is attached at load time so it nulls the reference later.
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(mousePadColorActivity));
    }

    @Override
    public final void onAdFailedToLoad(p2.m_2 loadAdError) {
        c7.h_2.e(loadAdError, "loadAdError");
        // Clearing on failure keeps a stale ad from being shown.
        this.activity.interstitialAd = null;
    }
}
