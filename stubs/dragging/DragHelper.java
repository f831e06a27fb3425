// Stands in for the side sheet's drag helper: one settling step of the customview library's ViewDragHelper.
package dragging;

import androidx.customview.widget.ViewDragHelper;

public class DragHelper {
    public final ViewDragHelper viewDragHelper;

    public DragHelper(ViewDragHelper viewDragHelper) {
        this.viewDragHelper = viewDragHelper;
    }

    /** True while the captured view is still moving toward its settle position. */
    public boolean continueSettling() {
        return viewDragHelper.continueSettling(true);
    }
}
