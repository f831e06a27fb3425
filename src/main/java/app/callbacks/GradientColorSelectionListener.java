package app.callbacks;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;

/**
 * Ignores the status; it only reads the gradient screen's marker.
 */
public final class GradientColorSelectionListener implements v2.c_2 {
    @Override
    public final void a(v2.b_2 status) {
        int marker = MousePadGradientColorActivity.initMarker;
    }
}
