/*
 * Completion listener for mobile ads initialization whose listenerType picks which static int is
 * read when initialization ends. 0 reads MousePadClickSoundActivity.defaultValue and any other
 * value reads MousePadShapeActivity.shapePosition; neither value is stored.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;

public final class TypedSoundActivityCallback implements OnInitializationCompleteListener {
    public final int listenerType;
    public TypedSoundActivityCallback(int listenerType) {
        this.listenerType = listenerType;
    }
    @Override // adinit.InitializationListener
    public final void onInitializationComplete(InitializationStatus initStatus) {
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
