/*
 * Inflates dialog_exit_app without a parent and looks up the rating bar and the exit button once,
 * so the dialog's code can use them as fields.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Views of dialog_exit_app: the rating stars whose touch asks for a review, and the exit button. */
public final class DialogExitAppBinding {
    private final LinearLayout root;
    public final RatingBar touchView;
    public final TextView btnExit;

    private DialogExitAppBinding(View view) {
        // The root of the layout must be a LinearLayout; any other root makes this cast throw
        // ClassCastException.
        root = (LinearLayout) view;
        touchView = view.findViewById(R.id.touchView);
        btnExit = view.findViewById(R.id.btnExit);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogExitAppBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams here; those
        // come from whatever view later hosts it.
        return new DialogExitAppBinding(inflater.inflate(R.layout.dialog_exit_app, null, false));
    }
}
