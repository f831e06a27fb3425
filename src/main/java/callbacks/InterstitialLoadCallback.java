/*
 * Load callback for the gradient colour screen's interstitial. A failure leaves interstitialAd
 * null. A success stores the ad on the activity and attaches InterstitialDismissCallback, which
 * nulls the field again once the ad is dismissed.
 */
package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MousePadGradientColorActivity activity;

    public InterstitialLoadCallback(MousePadGradientColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.interstitialAd=null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        // Set at load time, so the dismissal handler exists before any show call.
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this.activity));
    }
}
