/*
 * Global-layout listener for the mouse pad shape screen that loads its banner on the first layout
 * pass. The adShown flag stops later passes from repeating the work. The banner width comes from
 * the ad container in dp, and ShapeBannerListener is attached before the request goes out.
 */
package callbacks;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;

public final class ShapeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MousePadShapeActivity activity;

    public ShapeLayoutListener(MousePadShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        MousePadShapeActivity mousePadShapeActivity = this.activity;
        if (!mousePadShapeActivity.adShown) {
            // Set before loading, so later layout passes return at the check above.
            mousePadShapeActivity.adShown = true;
            AdView bannerAdView = mousePadShapeActivity.adView;
            ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
            bannerAdView.setAdUnitId(MouseCursorApplication.Companion.getBannerAdUnitId());
            AdView bannerAdView2 = mousePadShapeActivity.adView;
            Display defaultDisplay = mousePadShapeActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(outMetrics);
            float density = outMetrics.density;
            View view = mousePadShapeActivity.adContainer;
            float width = (float) view.getWidth();
            // The container reports 0 before it has been measured, and in that case the screen
            // width in pixels is used.
            if (width == 0.0f) {
                width = (float) outMetrics.widthPixels;
            }

            // The adaptive size expects dp: width divided by density, truncated by the int cast.
            // For example, 1440 px at density 3.5 gives 411.4, which becomes 411.
            bannerAdView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mousePadShapeActivity, (int) (width / density)));
            AdView bannerAdView3 = mousePadShapeActivity.adView;
            // Attached before loadAd so the banner's outcome reaches the listener.
            bannerAdView3.setAdListener(new ShapeBannerListener(mousePadShapeActivity));
            AdRequest.Builder newBuilder = new AdRequest.Builder();
            AdRequest it = new AdRequest(newBuilder);
            AdView bannerAdView4 = mousePadShapeActivity.adView;

            bannerAdView4.loadAd(it);
        }
    }
}
