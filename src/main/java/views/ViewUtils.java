package views;

import android.view.View;
import android.view.ViewGroup;

/** View lookups used by the screens' hand-written bindings and dialogs. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The first view with this id below rootView (rootView itself excluded), or null when absent. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child's findViewById covers that child and its subtree, so rootView itself is
            // skipped and the earliest child wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
