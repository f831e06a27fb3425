/*
 * Sets up and loads the banner ad on the mouse pad color screen once the ad container has been
 * laid out. The activity's adInitialized flag makes it run once. It then gives the view the banner
 * unit id held by the application companion and sizes an anchored adaptive banner to the container
 * width in dp. It attaches a ColorAdListener, which swaps the placeholder for the ad, and starts
 * the load.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MousePadColorActivity activity;

    public AdLayoutListener(MousePadColorActivity mousePadColorActivity) {
        this.activity = mousePadColorActivity;
    }

    @Override
    public final void onGlobalLayout() {
        MousePadColorActivity mousePadColorActivity = this.activity;
        Intrinsics.checkNotNullParameter(mousePadColorActivity, "this$0");
        // Global layout fires on every layout pass, so the flag is set before any work and the ad
        // is configured and requested only once per activity.
        if (mousePadColorActivity.adInitialized) {
            return;
        }
        boolean useScreenWidth = true;
        mousePadColorActivity.adInitialized = true;
        AdView adView = mousePadColorActivity.adView;
        Intrinsics.checkNotNull(adView);
        ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
        adView.setAdUnitId(MouseCursorApplication.Companion.getBannerAdUnitId());
        AdView sizedAdView = mousePadColorActivity.adView;
        Intrinsics.checkNotNull(sizedAdView);
        Display defaultDisplay = mousePadColorActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        View adContainer = mousePadColorActivity.adContainer;
        Intrinsics.checkNotNull(adContainer);
        // A container that has not been measured yet reports width 0, and the full screen width in
        // pixels is used in its place.
        float width = adContainer.getWidth();
        if (width != 0.0f) {
            useScreenWidth = false;
        }
        if (useScreenWidth) {
            width = displayMetrics.widthPixels;
        }
        // Adaptive sizes take dp, so the pixel width is divided by density: 1080 px at density 3.0
        // gives 360 dp, and any fraction is dropped by the int cast.
        sizedAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mousePadColorActivity, (int) (width / density)));
        AdView listenedAdView = mousePadColorActivity.adView;
        Intrinsics.checkNotNull(listenedAdView);
        // The listener is attached before loadAd so the result of this request reaches it.
        listenedAdView.setAdListener(new ColorAdListener(mousePadColorActivity));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        AdView loadingAdView = mousePadColorActivity.adView;
        Intrinsics.checkNotNull(loadingAdView);
        loadingAdView.loadAd(adRequest);
    }
}
