/*
 * Receives the result of loading the click sound screen's interstitial and stores it in the
 * activity's interstitialAd field, or null on failure. Code can test that field before trying to
 * show an ad.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;

public final class ClickSoundInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MousePadClickSoundActivity activity;

    public ClickSoundInterstitialLoadCallback(MousePadClickSoundActivity mousePadClickSoundActivity) {
        this.activity = mousePadClickSoundActivity;
    }

    @Override // ads.LoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // Null marks that no ad is ready; only a later successful load fills the field again.
        this.activity.interstitialAd = null;
    }

    @Override // ads.LoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAdLoader) {
        Intrinsics.checkNotNullParameter(interstitialAdLoader, "interstitialAd");
        MousePadClickSoundActivity mousePadClickSoundActivity = this.activity;
        mousePadClickSoundActivity.interstitialAd = interstitialAdLoader;
        // The dismissal callback is attached as soon as the ad arrives, so the field is cleared
        // again after the ad has been shown and closed.
        interstitialAdLoader.setFullScreenContentCallback(new ClickSoundInterstitialCallback(mousePadClickSoundActivity));
    }
}
