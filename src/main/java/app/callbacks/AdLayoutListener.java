package app.callbacks;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;

/**
 * Sets up the banner on the colour screen once the layout is measured, so the container has a real
 * width.
 */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MousePadColorActivity activity;

    public AdLayoutListener(MousePadColorActivity mousePadColorActivity) {
        this.activity = mousePadColorActivity;
    }

    @Override
    public final void onGlobalLayout() {
        MousePadColorActivity mousePadColorActivity = this.activity;
        int marker = MousePadColorActivity.initMarker;
        c7.h_2.e(mousePadColorActivity, "this$0");
        // Global layout fires on every relayout; the flag keeps the ad from being configured and
        // requested again.
        if (mousePadColorActivity.adInitialized) {
            return;
        }
        boolean useScreenWidth = true;
        mousePadColorActivity.adInitialized = true;
        p2.k_2 adView = mousePadColorActivity.adView;
        c7.h_2.b(adView);
        ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
        adView.setAdUnitId(MouseCursorApplication.Companion.getBannerAdUnitId());
        p2.k_2 sizedAdView = mousePadColorActivity.adView;
        c7.h_2.b(sizedAdView);
        Display defaultDisplay = mousePadColorActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        View adContainer = mousePadColorActivity.adContainer;
        c7.h_2.b(adContainer);
        float width = adContainer.getWidth();
        // A zero width means the container is not measured yet, so the full screen width is used
        // instead.
        if (width != 0.0f) {
            useScreenWidth = false;
        }
        if (useScreenWidth) {
            width = displayMetrics.widthPixels;
        }
        // The size is asked for in dp; for example 1080 px at density 2.75 gives 392.
        sizedAdView.setAdSize(p2.h_2.a(mousePadColorActivity, (int) (width / density)));
        p2.k_2 listenedAdView = mousePadColorActivity.adView;
        c7.h_2.b(listenedAdView);
        listenedAdView.setAdListener(new ColorAdListener(mousePadColorActivity));
        p2.g_2.a_2 adRequestBuilder = new p2.g_2.a_2();
        p2.g_2 adRequest = new p2.g_2(adRequestBuilder);
        p2.k_2 loadingAdView = mousePadColorActivity.adView;
        c7.h_2.b(loadingAdView);
        loadingAdView.a(adRequest);
    }
}
