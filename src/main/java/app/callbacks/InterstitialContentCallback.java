/*
 * Full-screen callback for the color screen's interstitial ad. When the ad is dismissed, the
 * activity's reference is cleared so the same ad is not reused; showing it needs no action.
 */
package app.callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final MousePadColorActivity activity;

    public InterstitialContentCallback(MousePadColorActivity mousePadColorActivity) {
        this.activity = mousePadColorActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
