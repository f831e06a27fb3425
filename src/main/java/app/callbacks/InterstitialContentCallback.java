package app.callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;

/**
 * Clears the activity's held interstitial when a() is called, so a shown ad is not reused.
 */
public final class InterstitialContentCallback extends p2.l_2 {
    public final MousePadColorActivity activity;

    public InterstitialContentCallback(MousePadColorActivity mousePadColorActivity) {
        this.activity = mousePadColorActivity;
    }

    @Override
    public final void a() {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void c() {
    }
}
