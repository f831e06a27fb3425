/*
 * Loads the click sound screen's adaptive banner on the first global layout, when the ad container
 * can have a measured width. The activity's adLoaded flag limits this to one run even though
 * layout callbacks repeat. It sets the ad unit ID, sizes the banner to the container width in dp,
 * attaches ClickSoundBannerAdListener and then starts the request.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;
import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;

public final class ClickSoundLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MousePadClickSoundActivity activity;
    public ClickSoundLayoutListener(MousePadClickSoundActivity mousePadClickSoundActivity) {
        this.activity = mousePadClickSoundActivity;
    }
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        MousePadClickSoundActivity mousePadClickSoundActivity = this.activity;
        Intrinsics.checkNotNullParameter(mousePadClickSoundActivity, "this$0");
        // Global layout fires on every layout pass. The flag is set before loading, so later
        // passes return at once.
        if (!mousePadClickSoundActivity.adLoaded) {
            mousePadClickSoundActivity.adLoaded = true;
            AdView adView = mousePadClickSoundActivity.bannerAdView;
            Intrinsics.checkNotNull(adView);
            ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
            String adId = MouseCursorApplication.Companion.getBannerAdUnitId();
            adView.setAdUnitId(adId);
            AdView adView2 = mousePadClickSoundActivity.bannerAdView;
            Intrinsics.checkNotNull(adView2);
            Display defaultDisplay = mousePadClickSoundActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(outMetrics);
            float f = outMetrics.density;
            View view = mousePadClickSoundActivity.adViewContainer;
            Intrinsics.checkNotNull(view);
            float width = view.getWidth();
            // The width is 0 when the container has not been laid out yet; the full screen width
            // in pixels is used instead.
            int i10 = width == 0.0f ? 1 : 0;
            if (i10 != 0) {
                width = outMetrics.widthPixels;
            }
            // Adaptive banner sizes take dp. For example, 1080 px at density 2.75 gives 392.7,
            // which the int cast truncates to 392.
            adView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mousePadClickSoundActivity, (int) (width / f)));
            AdView adView3 = mousePadClickSoundActivity.bannerAdView;
            Intrinsics.checkNotNull(adView3);
            // The listener is attached before loadAd so the loaded or failed event reaches it.
            adView3.setAdListener(new ClickSoundBannerAdListener(mousePadClickSoundActivity));
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            AdView bannerAdView = mousePadClickSoundActivity.bannerAdView;
            Intrinsics.checkNotNull(bannerAdView);
            bannerAdView.loadAd(request);
        }
    }
}
