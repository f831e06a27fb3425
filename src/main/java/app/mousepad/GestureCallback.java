/*
 * Callback for the result of an accessibility gesture dispatch. On completion it checks that the
 * description is not null and then runs the base behavior, and cancellation uses the base behavior
 * unchanged.
 */
package app.mousepad;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

import kotlin.jvm.internal.Intrinsics;

public final class GestureCallback extends AccessibilityService.GestureResultCallback {

    @Override
    public final void onCompleted(GestureDescription gestureDescription) {
        Intrinsics.checkNotNullParameter(gestureDescription, "gestureDescription");
        // Null is rejected before the base method runs.
        super.onCompleted(gestureDescription);
    }
}
