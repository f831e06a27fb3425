/*
 * Load callback for the cursor settings interstitial. A failure leaves the activity's
 * interstitialAd null. A success stores the ad there and attaches CursorFullScreenCallback, which
 * clears the field again on dismissal.
 */
package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;

public final class CursorInterstitialCallback extends InterstitialAdLoadCallback {

    public final MouseCursorSettingActivity activity;

    public CursorInterstitialCallback(MouseCursorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd=interstitialAd;
        // Attached when the ad loads, so the dismissal handler is already in place before the ad
        // can be shown.
        interstitialAd.setFullScreenContentCallback(new CursorFullScreenCallback(this.activity));
    }

}
