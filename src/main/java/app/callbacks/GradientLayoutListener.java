package app.callbacks;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;

/**
 * Same one-time banner setup as the colour screen, for the gradient colour activity.
 */
public final class GradientLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MousePadGradientColorActivity activity;

    public GradientLayoutListener(MousePadGradientColorActivity mousePadGradientColorActivity) {
        this.activity = mousePadGradientColorActivity;
    }

    @Override
    public final void onGlobalLayout() {
        MousePadGradientColorActivity mousePadGradientColorActivity = this.activity;
        int marker = MousePadGradientColorActivity.initMarker;
        c7.h_2.e(mousePadGradientColorActivity, "this$0");
        // Layout callbacks repeat; the flag limits setup and the load request to the first pass.
        if (mousePadGradientColorActivity.adInitialized) {
            return;
        }
        boolean useScreenWidth = true;
        mousePadGradientColorActivity.adInitialized = true;
        p2.k_2 adView = mousePadGradientColorActivity.adView;
        c7.h_2.b(adView);
        ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
        adView.setAdUnitId(MouseCursorApplication.Companion.getBannerAdUnitId());
        p2.k_2 sizedAdView = mousePadGradientColorActivity.adView;
        c7.h_2.b(sizedAdView);
        Display defaultDisplay = mousePadGradientColorActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        View adContainer = mousePadGradientColorActivity.adContainer;
        c7.h_2.b(adContainer);
        float width = adContainer.getWidth();
        // An unmeasured container reports 0, so the screen width is used in that case.
        if (width != 0.0f) {
            useScreenWidth = false;
        }
        if (useScreenWidth) {
            width = displayMetrics.widthPixels;
        }
        // Width is converted to dp for the adaptive size; 720 px at density 2.0 gives 360.
        sizedAdView.setAdSize(p2.h_2.a(mousePadGradientColorActivity, (int) (width / density)));
        p2.k_2 listenedAdView = mousePadGradientColorActivity.adView;
        c7.h_2.b(listenedAdView);
        listenedAdView.setAdListener(new BannerAdListener(mousePadGradientColorActivity));
        p2.g_2.a_2 adRequestBuilder = new p2.g_2.a_2();
        p2.g_2 adRequest = new p2.g_2(adRequestBuilder);
        p2.k_2 loadingAdView = mousePadGradientColorActivity.adView;
        c7.h_2.b(loadingAdView);
        // The request is sent only after unit id, size and listener are all set.
        loadingAdView.a(adRequest);
    }
}
