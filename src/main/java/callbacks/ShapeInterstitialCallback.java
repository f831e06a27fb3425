/*
 * Load callback for the shape screen's interstitial. A failure sets activity.interstitialAd to
 * null. A success stores the ad and registers ShapeFullScreenCallback, which sets the field back
 * to null once the ad is dismissed.
 */
package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;

/** Keeps the shape screen's interstitial in line with the load result. */
public final class ShapeInterstitialCallback extends InterstitialAdLoadCallback {
    public final MousePadShapeActivity activity;

    public ShapeInterstitialCallback(MousePadShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        // The dismissal callback is set while loading, before any show, so once the ad is closed
        // the screen holds no used ad.
        interstitialAd.setFullScreenContentCallback(new ShapeFullScreenCallback(this.activity));
    }
}
