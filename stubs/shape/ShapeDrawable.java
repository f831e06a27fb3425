// Stands in for material's MaterialShapeDrawable as ActivityUtils reads it: elevation-overlay flag, parent elevation, refresh.
package shape;

import android.graphics.drawable.GradientDrawable;

public class ShapeDrawable extends GradientDrawable {
    public final DrawableState drawableState = new DrawableState();

    /** Redraws with the current state. */
    public void refresh() {
        invalidateSelf();
    }

    public static final class DrawableState {
        public ElevationOverlay overlay;
        public float parentElevation;
    }

    public static final class ElevationOverlay {
        public boolean enabled;
    }
}
