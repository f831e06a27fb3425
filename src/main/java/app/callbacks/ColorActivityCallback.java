package app.callbacks;

import adinit.InitStatus;
import adinit.InitializationListener;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadColorActivity;

/**
 * Ad-initialization listener that only reads a color-screen static and changes no state.
 */
public final class ColorActivityCallback implements InitializationListener {
    @Override // adinit.InitializationListener
    public final void onInitializationComplete(InitStatus initStatus) {
        int i9 = MousePadColorActivity.staticValue;
    }
}
