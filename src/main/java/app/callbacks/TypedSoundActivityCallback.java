package app.callbacks;

import adinit.InitStatus;
import adinit.InitializationListener;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;

/**
 * Ad-initialization listener whose only behavior is picking one of two static reads by
 * listenerType; neither branch changes any state.
 */
public final class TypedSoundActivityCallback implements InitializationListener {
    public final int listenerType;
    public TypedSoundActivityCallback(int i9) {
        this.listenerType = i9;
    }
    @Override // adinit.InitializationListener
    public final void onInitializationComplete(InitStatus initStatus) {
        // Type 0 reads the click-sound activity's static; every other value, including negatives,
        // falls to the shape activity.
        switch (this.listenerType) {
            case 0:
                int i9 = MousePadClickSoundActivity.defaultValue;
                break;
            default:
                int i10 = MousePadShapeActivity.shapePosition;
                break;
        }
    }
}
