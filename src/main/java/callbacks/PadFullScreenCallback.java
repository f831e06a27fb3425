/*
 * Full-screen callback for the pad settings interstitial. Dismissal clears the activity's
 * interstitialAd so the shown ad is not kept. Showing needs no action.
 */
package callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class PadFullScreenCallback extends FullScreenContentCallback {
    public final MousePadSettingActivity activity;

    public PadFullScreenCallback(MousePadSettingActivity activity) {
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
