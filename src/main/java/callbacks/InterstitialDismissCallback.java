/*
 * Full-screen callback for the gradient colour screen's interstitial. Dismissal clears the
 * activity's interstitialAd so the shown ad is not kept. The shown event is deliberately a no-op.
 */
package callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;

public final class InterstitialDismissCallback extends FullScreenContentCallback {

    public final MousePadGradientColorActivity activity;

    public InterstitialDismissCallback(MousePadGradientColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
