/*
 * Drags the floating close view across the screen, but first offers each touch to the service's
 * cursor gesture detector. If the detector consumes the touch, the view does not move. Otherwise,
 * on touch down it stores the close view's position and the raw finger point. Each move sets the
 * position to the stored point plus the finger's displacement and asks the window manager to apply
 * it. It shares the close view, its layout params and the window manager with the service, and all
 * must be set before the first touch.
 */
package app.mousepad;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService;

public final class FloatingTouchListener implements View.OnTouchListener {

    public final MouseCursorPadAccessibilityService service;
    public int startX;
    public int startY;
    public float downRawX;
    public float downRawY;

    public FloatingTouchListener(
            MouseCursorPadAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        GestureDetector gestureDetector = service.cursorGestureDetector;
        if (gestureDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGestureDetector");
            throw null;
        }
        // A touch the detector consumes skips all dragging, including the down that would record a
        // new start point.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        int action = motionEvent.getAction();
        if (action != 0) {
            // 1 is ACTION_UP. The gesture ends here and the view stays where the last move put it.
            if (action == 1) {
                motionEvent.getRawX();
                motionEvent.getRawY();
                return true;
            } else if (action != 2) {
                return false;
            }
        } else {
            WindowManager.LayoutParams layoutParams = service.closeLayoutParams;
            if (layoutParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutParamsCloseParams");
                throw null;
            }
            // Position and finger point recorded here are the origin for every later move until
            // the next down.
            startX = layoutParams.x;
            startY = layoutParams.y;
            downRawX = motionEvent.getRawX();
            downRawY = motionEvent.getRawY();
            return true;
        }
        // Only ACTION_MOVE gets here.
        WindowManager.LayoutParams layoutParams2 = service.closeLayoutParams;
        if (layoutParams2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutParamsCloseParams");
            throw null;
        }
        // Example: start x 40, down rawX 200 and current rawX 260.8 give 60.8, truncated to 60, so
        // x becomes 100.
        layoutParams2.x = startX + ((int) (motionEvent.getRawX() - downRawX));
        WindowManager.LayoutParams layoutParams3 = service.closeLayoutParams;
        if (layoutParams3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutParamsCloseParams");
            throw null;
        }
        // Negative offsets truncate toward zero too: -12.6 becomes -12.
        layoutParams3.y = startY + ((int) (motionEvent.getRawY() - downRawY));
        ViewManager viewManager = service.windowManager;
        if (viewManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWindowManager");
            throw null;
        }
        ViewGroup viewGroup = service.closeView;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatingMouseCloseView");
            throw null;
        }
        WindowManager.LayoutParams layoutParams4 = service.closeLayoutParams;
        if (layoutParams4 != null) {
            // Applies the changed params so the overlay window actually moves.
            viewManager.updateViewLayout(viewGroup, layoutParams4);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLayoutParamsCloseParams");
        throw null;
    }
}
