/*
 * Receives the load result of the color screen's interstitial ad. A successful load stores the ad
 * on the activity and attaches InterstitialContentCallback, which clears it again on dismissal. A
 * failed load clears the reference, so the activity holds no ad after a failure.
 */
package app.callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MousePadColorActivity activity;

    public InterstitialLoadCallback(MousePadColorActivity mousePadColorActivity) {
        this.activity = mousePadColorActivity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        MousePadColorActivity mousePadColorActivity = this.activity;
        mousePadColorActivity.interstitialAd = interstitialAd;
        // The callback is attached at load time, so the dismissal of this ad is tracked wherever
        // it is later shown.
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(mousePadColorActivity));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.activity.interstitialAd = null;
    }
}
