/*
 * Inflates activity_home with no parent. It then looks up, once, the pad switch and the four
 * buttons that the home screen wires up.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Views of activity_home that the home screen and its handlers use. */
public final class HomeActivityBinding {
    private final LinearLayout root;
    /** On/off of the pad: selected = on. */
    public final ImageView mousePadSwitch;
    public final TextView btnMousePadSetting;
    public final TextView btnMouseCursorSetting;
    public final TextView btnRate;
    public final TextView btnShare;

    private HomeActivityBinding(View view) {
        // The root of activity_home must be a LinearLayout, or this cast throws
        // ClassCastException.
        root = (LinearLayout) view;
        // findViewById returns null for an id that is not in the layout, so a missing view only
        // shows up when its field is first used.
        mousePadSwitch = view.findViewById(R.id.mousePadSwitch);
        btnMousePadSetting = view.findViewById(R.id.btnMousePadSetting);
        btnMouseCursorSetting = view.findViewById(R.id.btnMouseCursorSetting);
        btnRate = view.findViewById(R.id.btnRate);
        btnShare = view.findViewById(R.id.btnShare);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from its XML until it is attached, for
        // example by setContentView.
        return new HomeActivityBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
