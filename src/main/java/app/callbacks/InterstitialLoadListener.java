/*
 * Load callback for the background screen's interstitial. A failure clears
 * activity.interstitialAd. A success stores the ad in that field and attaches
 * BackgroundFullScreenCallback, which clears the field again once the ad is dismissed.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;

/** Keeps the background screen's interstitial in line with the load result. */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final MousePadBackgroundActivity activity;

    public InterstitialLoadListener(MousePadBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        // The callback is attached at load time, before the ad can be shown, so a dismissed ad is
        // dropped rather than shown again.
        interstitialAd.setFullScreenContentCallback(new BackgroundFullScreenCallback(this.activity));
    }
}
