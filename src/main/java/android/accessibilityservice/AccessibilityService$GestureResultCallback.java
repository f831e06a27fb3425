package android.accessibilityservice;

/**
 * Calling onCompleted is impossible since the class never initializes.
 */
public class AccessibilityService$GestureResultCallback {
    public native void onCompleted(GestureDescription gestureDescription);

    // Stub: loading this class always fails
    static {
        if (true) {
            throw new NoClassDefFoundError();
        }
    }
}
