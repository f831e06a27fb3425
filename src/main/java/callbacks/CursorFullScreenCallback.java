/*
 * Full-screen callback for the cursor settings interstitial. When the ad is dismissed it clears
 * the activity's interstitialAd, so a shown ad is not kept for reuse. Showing the ad needs no
 * action.
 */
package callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;

public final class CursorFullScreenCallback extends FullScreenContentCallback {
    public final MouseCursorSettingActivity activity;

    public CursorFullScreenCallback(MouseCursorSettingActivity activity) {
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
