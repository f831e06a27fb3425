// Stands in for an appcompat popup helper (appcompat 1.6.1 has none by this name): shows or hides a PopupWindow at its anchor.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.PopupWindow;

public class PopupHelper {
    public final PopupWindow popup;
    public final View anchor;

    public PopupHelper(PopupWindow popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    public void setShown(boolean shown) {
        if (!shown) {
            popup.dismiss();
        } else if (!popup.isShowing()) {
            popup.showAsDropDown(anchor);
        }
    }
}
