/*
 * Load callback for the pad settings interstitial. A failure leaves interstitialAd null. A success
 * stores the ad and attaches PadFullScreenCallback, which clears the field once the ad is
 * dismissed.
 */
package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class PadInterstitialCallback extends InterstitialAdLoadCallback {

    public final MousePadSettingActivity activity;

    public PadInterstitialCallback(MousePadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.interstitialAd=null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd=interstitialAd;
        // Attached at load time, so the dismissal handler is in place before the ad can be shown.
        interstitialAd.setFullScreenContentCallback(new PadFullScreenCallback(this.activity));
    }
}
