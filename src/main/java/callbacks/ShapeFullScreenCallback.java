package callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;

/** Drops the shape screen's interstitial once shown, so it is not shown twice. */
public final class ShapeFullScreenCallback extends FullScreenContentCallback {
    public final MousePadShapeActivity activity;

    public ShapeFullScreenCallback(MousePadShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is dropped after dismissal, so the shape screen does not show it a second time.
        this.activity.interstitialAd = null;
    }
}
