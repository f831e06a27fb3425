/*
 * Full-screen callback for the click sound screen's interstitial. Once the ad is dismissed it
 * nulls the activity's interstitialAd field, so that ad is not offered again from there.
 */
package app.callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;

public final class ClickSoundInterstitialCallback extends FullScreenContentCallback {
    public final MousePadClickSoundActivity activity;

    public ClickSoundInterstitialCallback(MousePadClickSoundActivity mousePadClickSoundActivity) {
        this.activity = mousePadClickSoundActivity;
    }

    @Override // ads.FullScreenCallback
    public final void onAdDismissedFullScreenContent() {
        this.activity.interstitialAd = null;
    }

    @Override // ads.FullScreenCallback
    public final void onAdShowedFullScreenContent() {
    }
}
