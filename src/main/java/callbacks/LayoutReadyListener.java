/*
 * Global-layout listener that sets up and loads a banner ad once the host screen has been laid
 * out. The screen is chosen by kind: 0 for the cursor settings screen, and any other value for the
 * background screen. Each branch casts host to that screen's class, so kind must match the host or
 * a ClassCastException follows. The host's adLoaded flag limits the work to the first layout pass,
 * even though the listener keeps firing on later passes.
 */
package callbacks;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Fixed at construction. 0 selects the cursor settings branch, and every other value falls to
     * default.
     */
    public final int kind;

    public final AppCompatActivity host;

    public LayoutReadyListener(AppCompatActivity host,int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                MouseCursorSettingActivity activity = (MouseCursorSettingActivity) this.host;
                // Set before any ad work, so later layout passes skip this block. Nothing here
                // ever clears it.
                if (!activity.adLoaded) {
                    activity.adLoaded = true;
                    AdView bannerAdView = activity.adView;
                    ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
                    // The ad unit id has to be set before loadAd is called.
                    bannerAdView.setAdUnitId(MouseCursorApplication.Companion.getBannerAdUnitId());
                    AdView bannerAdView2 = activity.adView;
                    Display defaultDisplay2 = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics2 = new DisplayMetrics();
                    defaultDisplay2.getMetrics(outMetrics2);
                    float density2 = outMetrics2.density;
                    View view2 = activity.adViewContainer;
                    // Container width in pixels. It is 0 until the container has been measured,
                    // and in that case the full screen width is used instead.
                    float width = (float) view2.getWidth();
                    if (width == 0.0f) {
                        width = (float) outMetrics2.widthPixels;
                    }
                    // The adaptive size expects dp, so pixels are divided by density. For example,
                    // 1080 px at density 2.75 gives 392.7, which truncates to 392 dp.
                    bannerAdView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density2)));
                    AdView bannerAdView3 = activity.adView;
                    // The listener is attached before loadAd so it receives the result of this
                    // request.
                    bannerAdView3.setAdListener(new CursorBannerListener(activity));
                    AdRequest.Builder newBuilder2 = new AdRequest.Builder();
                    // Built from a builder with nothing set, so this is a plain request with no
                    // extras.
                    AdRequest it2 = new AdRequest(newBuilder2);
                    AdView bannerAdView4 = activity.adView;
                    bannerAdView4.loadAd(it2);
                }
                return;
            default:
                // Same steps for the background screen, which keeps its banner in bannerAd and its
                // container in adContainer and uses BackgroundBannerListener.
                MousePadBackgroundActivity activity2 = (MousePadBackgroundActivity) this.host;
                if (!activity2.adLoaded) {
                    activity2.adLoaded = true;
                    AdView bannerAdView5 = activity2.bannerAd;
                    ProgressDialog progressDialog2 = MouseCursorApplication.progressDialog;
                    bannerAdView5.setAdUnitId(MouseCursorApplication.Companion.getBannerAdUnitId());
                    AdView bannerAdView6 = activity2.bannerAd;
                    Display defaultDisplay3 = activity2.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics3 = new DisplayMetrics();
                    defaultDisplay3.getMetrics(outMetrics3);
                    float density3 = outMetrics3.density;
                    View view3 = activity2.adContainer;
                    float width2 = (float) view3.getWidth();
                    if (width2 == 0.0f) {
                        width2 = (float) outMetrics3.widthPixels;
                    }
                    // Same dp conversion as above: container width, or screen width when the
                    // container is still 0, divided by density and truncated.
                    bannerAdView6.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity2, (int) (width2 / density3)));
                    AdView bannerAdView7 = activity2.bannerAd;
                    bannerAdView7.setAdListener(new BackgroundBannerListener(activity2));
                    AdRequest.Builder newBuilder3 = new AdRequest.Builder();
                    AdRequest it3 = new AdRequest(newBuilder3);
                    AdView bannerAdView8 = activity2.bannerAd;
                    bannerAdView8.loadAd(it3);
                }
                return;
        }
    }
}
