/*
 * Completion listener for mobile ads initialization that reads SplashActivity's static int into a
 * local when initialization ends and does nothing else.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.SplashActivity;

public final class SplashLoadCallback implements OnInitializationCompleteListener {
    @Override // adinit.InitializationListener
    public final void onInitializationComplete(InitializationStatus initStatus) {
        int i9 = SplashActivity.staticValue;
    }
}
