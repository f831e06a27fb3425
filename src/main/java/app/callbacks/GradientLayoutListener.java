/*
 * Sets up and loads the banner ad on the mouse pad gradient color screen once the ad container has
 * been laid out. The activity's adInitialized flag makes it run once per activity. It gives the
 * view the application's banner unit id and sizes an anchored adaptive banner to the container
 * width converted to dp. It attaches a BannerAdListener for the load result and then requests the
 * ad.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;
import callbacks.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;

public final class GradientLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MousePadGradientColorActivity activity;

    public GradientLayoutListener(MousePadGradientColorActivity mousePadGradientColorActivity) {
        this.activity = mousePadGradientColorActivity;
    }

    @Override
    public final void onGlobalLayout() {
        MousePadGradientColorActivity mousePadGradientColorActivity = this.activity;
        Intrinsics.checkNotNullParameter(mousePadGradientColorActivity, "this$0");
        // Global layout fires on every layout pass, so the flag is set before any work and later
        // passes return here at once.
        if (mousePadGradientColorActivity.adInitialized) {
            return;
        }
        boolean useScreenWidth = true;
        mousePadGradientColorActivity.adInitialized = true;
        AdView adView = mousePadGradientColorActivity.adView;
        Intrinsics.checkNotNull(adView);
        ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
        adView.setAdUnitId(MouseCursorApplication.Companion.getBannerAdUnitId());
        AdView sizedAdView = mousePadGradientColorActivity.adView;
        Intrinsics.checkNotNull(sizedAdView);
        Display defaultDisplay = mousePadGradientColorActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        View adContainer = mousePadGradientColorActivity.adContainer;
        Intrinsics.checkNotNull(adContainer);
        // A container that has not been measured yet reports width 0; the full screen width in
        // pixels is then used.
        float width = adContainer.getWidth();
        if (width != 0.0f) {
            useScreenWidth = false;
        }
        if (useScreenWidth) {
            width = displayMetrics.widthPixels;
        }
        // Adaptive banner sizes take dp: for example, 720 px at density 2.0 gives 360 dp, and the
        // int cast drops any fraction.
        sizedAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mousePadGradientColorActivity, (int) (width / density)));
        AdView listenedAdView = mousePadGradientColorActivity.adView;
        Intrinsics.checkNotNull(listenedAdView);
        // The listener is set before loadAd so this request's outcome reaches it.
        listenedAdView.setAdListener(new BannerAdListener(mousePadGradientColorActivity));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        AdView loadingAdView = mousePadGradientColorActivity.adView;
        Intrinsics.checkNotNull(loadingAdView);
        loadingAdView.loadAd(adRequest);
    }
}
