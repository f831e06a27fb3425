/*
 * Moves the floating mouse pad window as the user drags it. On touch down it records the window's
 * position and the finger's raw screen point. On each move it sets the window to that start
 * position plus the finger's displacement, then asks the service's window manager to apply the new
 * layout. It reads and writes the service's layout params and view directly, so those must be set
 * before any touch arrives.
 */
package app.mousepad;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService;

public final class DragTouchListener implements View.OnTouchListener {

    public final MouseCursorPadAccessibilityService service;
    /**
     * Window x and y at the last touch down, the origin that every move offsets from.
     */
    public int startParamX;
    public int startParamY;
    /**
     * Raw screen coordinates of the finger at the last touch down.
     */
    public float downRawX;
    public float downRawY;

    public DragTouchListener(
            MouseCursorPadAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        int action = motionEvent.getAction();
        // 0 is ACTION_DOWN and 2 is ACTION_MOVE, and no other action changes anything.
        if (action != 0) {
            if (action == 2) {
                WindowManager.LayoutParams layoutParams = service.mousePadLayoutParams;
                if (layoutParams == null) {
                    // Raises UninitializedPropertyAccessException if the service has not yet set
                    // its layout params, so a touch before setup fails loudly.
                    Intrinsics.throwUninitializedPropertyAccessException("mousePadLayoutParams");
                    throw null;
                }
                // The int cast truncates toward zero: start x 100, down rawX 300, current rawX
                // 345.7 gives 45.7, then 45, so x becomes 145.
                layoutParams.x = startParamX + ((int) (motionEvent.getRawX() - downRawX));
                WindowManager.LayoutParams layoutParams2 = service.mousePadLayoutParams;
                if (layoutParams2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mousePadLayoutParams");
                    throw null;
                }
                // Same rule for y. Start 500, down rawY 800 and current rawY 750.9 give -49.1,
                // then -49, so y becomes 451.
                layoutParams2.y = startParamY + ((int) (motionEvent.getRawY() - downRawY));
                ViewManager viewManager = service.windowManager;
                if (viewManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWindowManager");
                    throw null;
                }
                ViewGroup viewGroup = service.mousePadView;
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("floatingMousePadView");
                    throw null;
                }
                WindowManager.LayoutParams layoutParams3 = service.mousePadLayoutParams;
                if (layoutParams3 != null) {
                    // Without this call the changed x and y stay in the params object and the
                    // window does not move.
                    viewManager.updateViewLayout(viewGroup, layoutParams3);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mousePadLayoutParams");
                throw null;
            }
        } else {
            // The start point is captured on down, so each move is measured from where this drag
            // began rather than from the previous move.
            WindowManager.LayoutParams layoutParams4 = service.mousePadLayoutParams;
            if (layoutParams4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mousePadLayoutParams");
                throw null;
            }
            startParamX = layoutParams4.x;
            startParamY = layoutParams4.y;
            downRawX = motionEvent.getRawX();
            downRawY = motionEvent.getRawY();
        }
        // Up, cancel and other actions are also reported as consumed, so the view keeps getting
        // the whole gesture.
        return true;
    }
}
