/*
 * Inflates activity_mouse_pad_color with no parent and resolves, once, the views the colour screen
 * reads. That includes the shared header, wrapped in its own binding. Unlike the home and
 * exit-dialog bindings, the root is kept as a plain View and is not cast.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import androidx.cardview.widget.CardView;
import colorpicker.ColorPicker;
import com.facebook.shimmer.ShimmerFrameLayout;
import databinding.LayoutHeaderBinding;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Binding of the activity_mouse_pad_color layout: its root and each view the screen uses. */
public final class MousePadColorActivityBinding {
    private final View rootView;
    public final LayoutHeaderBinding header;
    public final ShimmerFrameLayout adPlaceholder;
    public final CardView cardColorPreview;
    public final ColorPicker hueSeekBar;
    public final ColorPicker saturationSeekBar;

    private MousePadColorActivityBinding(View rootView) {
        this.rootView = rootView;
        // The header is an included layout. Its root, found by the include's id, is handed to
        // LayoutHeaderBinding, which looks up the back icon and the title inside it.
        this.header = LayoutHeaderBinding.bind(rootView.findViewById(R.id.header));
        // The field name differs from the id: adPlaceholder is the view whose id is shimmerLayout.
        this.adPlaceholder = rootView.findViewById(R.id.shimmerLayout);
        this.cardColorPreview = rootView.findViewById(R.id.cardColorPreview);
        this.hueSeekBar = rootView.findViewById(R.id.hueSeekBar);
        this.saturationSeekBar = rootView.findViewById(R.id.saturationSeekBar);
    }

    public View getRoot() {
        return rootView;
    }

    public static MousePadColorActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes take effect only once the view is
        // attached.
        return new MousePadColorActivityBinding(inflater.inflate(R.layout.activity_mouse_pad_color, null, false));
    }
}
