/*
 * Copies the four fields of a platform BackEvent into an immutable value object through
 * BackEventHelper, so later code reads plain floats and an int instead of calling the platform
 * event. toString lists all four values.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {

    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    @Override
    public final String toString() {
        return FirebaseComponentHelper.newStringBuilder("BackEventCompat{touchX=").append(touchX).append(", touchY=").append(touchY).append(", progress=").append(progress).append(", swipeEdge=").append(swipeEdge).append('}').toString();
    }

    public BackEventCompat(
            final BackEvent backEvent
    ) {

        // A null event fails here with a Kotlin null-check exception before any field is read.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        BackEventHelper backEventHelper = BackEventHelper.INSTANCE;
        float touchX = backEventHelper.getTouchX(backEvent);
        float touchY = backEventHelper.getTouchY(backEvent);
        float progress = backEventHelper.getProgress(backEvent);
        int swipeEdge = backEventHelper.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }
}
