package app.callbacks;

import adinit.InitStatus;
import adinit.InitializationListener;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.SplashActivity;

/**
 * Ad-initialization listener that only reads a splash static and changes no state.
 */
public final class SplashLoadCallback implements InitializationListener {
    @Override // adinit.InitializationListener
    public final void onInitializationComplete(InitStatus initStatus) {
        int i9 = SplashActivity.staticValue;
    }
}
