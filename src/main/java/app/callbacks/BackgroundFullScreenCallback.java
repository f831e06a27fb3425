package app.callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;

/** Drops the background screen's interstitial once shown, so it is not shown twice. */
public final class BackgroundFullScreenCallback extends FullScreenContentCallback {
    public final MousePadBackgroundActivity activity;

    public BackgroundFullScreenCallback(MousePadBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // After dismissal the ad is dropped, and the screen shows its interstitial only when this
        // field is not null.
        this.activity.interstitialAd = null;
    }
}
