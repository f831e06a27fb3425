/*
 * Full-screen callback for the splash screen's ad. When the user dismisses the ad,
 * ActivityRunnable type 6 is posted to the main looper 100 ms later. Show and failure events do
 * nothing.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import compat.ActivityRunnable;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.SplashActivity;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // ads.FullScreenCallback
    public final void onAdDismissedFullScreenContent() {
        SplashActivity splashActivity = this.activity;
        // getClass serves only to throw NullPointerException if the activity reference is null.
        splashActivity.getClass();
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(splashActivity, 6), 100L);
    }

    @Override // ads.FullScreenCallback
    public final void onAdFailedToShowFullScreenContent(AdError adFailure) {
    }

    @Override // ads.FullScreenCallback
    public final void onAdShowedFullScreenContent() {
    }
}
