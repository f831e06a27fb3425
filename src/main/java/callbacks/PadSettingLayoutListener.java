/*
 * Global-layout listener for the pad settings screen that loads its banner on the first layout
 * pass. The adLoaded flag makes later passes do nothing. The banner's width is taken from the ad
 * container and converted to dp, the unit id comes from the application, and PadBannerListener is
 * attached before the request goes out.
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
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class PadSettingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MousePadSettingActivity activity;

    public PadSettingLayoutListener(MousePadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        MousePadSettingActivity mousePadSettingActivity = this.activity;
        if (!mousePadSettingActivity.adLoaded) {
            // Set before loading, so any later layout pass returns at the check above.
            mousePadSettingActivity.adLoaded = true;
            AdView adView = mousePadSettingActivity.adView;
            ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
            adView.setAdUnitId(MouseCursorApplication.Companion.getBannerAdUnitId());
            AdView adView2 = mousePadSettingActivity.adView;
            Display defaultDisplay = mousePadSettingActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            float density = displayMetrics.density;
            View view = mousePadSettingActivity.adContainer;
            float width = (float) view.getWidth();
            // getWidth() is 0 before the container is measured, so the screen width in pixels is
            // used as the fallback.
            if (width == 0.0f) {
                width = (float) displayMetrics.widthPixels;
            }

            // Pixels over density give dp for the adaptive size. For example, 720 px at density
            // 2.0 gives 360 dp, and any fraction is truncated by the int cast.
            adView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mousePadSettingActivity, (int) (width / density)));
            AdView adView3 = mousePadSettingActivity.adView;
            // Attached before loadAd, so the shimmer placeholder is handled whatever the outcome.
            adView3.setAdListener(new PadBannerListener(mousePadSettingActivity));
            AdRequest.Builder builder = new AdRequest.Builder();
            final AdRequest build = new AdRequest(builder);
            AdView adView4 = mousePadSettingActivity.adView;
            adView4.loadAd(build);
        }
    }
}
