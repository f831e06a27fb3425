/*
 * Sends every touch on the mouse pad to the service's mouse gesture detector, and reports each one
 * as consumed whatever the detector decides.
 */
package app.mousepad;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService;

public final class MousePadTouchListener implements View.OnTouchListener {

    public final MouseCursorPadAccessibilityService service;

    public MousePadTouchListener(
            MouseCursorPadAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Fails at once if the listener was built with a null service.
        Intrinsics.checkNotNullParameter(service, "this$0");
        GestureDetector gestureDetector = service.gestureDetector;
        if (gestureDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "mMouseGestureDetector");
            throw null;
        }
        gestureDetector.onTouchEvent(event);
        // Returning true even when the detector ignores the event keeps the view getting every
        // event of the gesture after the down.
        return true;
    }
}
