/*
 * Inflates activity_mouse_pad_gradient_color with no parent and looks up every view the gradient
 * screen uses once, in the constructor. The start and end colours each have an outer view and a
 * fill view. The two ColorPicker bars, the preview and the done icon sit next to the shared header
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import colorpicker.ColorPicker;
import com.facebook.shimmer.ShimmerFrameLayout;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Binding of the activity_mouse_pad_gradient_color layout: its root and each view the screen uses. */
public final class ActivityMousePadGradientColorBinding {
    private final View rootView;
    public final LayoutHeaderBinding header;
    /**
     * The field name differs from the id: adLoadingView is the view whose id is shimmerLayout, the
     * same id the other bindings expose under other names.
     */
    public final ShimmerFrameLayout adLoadingView;
    public final View gradientPreview;
    /**
     * Each end of the gradient is a pair of views, an outer view plus an inner fill, resolved
     * separately. Code that recolours an end must pick the fill or the outer view on purpose.
     */
    public final View startColorView;
    public final View startColorFill;
    public final TextView tvToggle;
    public final View endColorView;
    public final View endColorFill;
    public final ColorPicker hueSeekBar;
    public final ColorPicker saturationSeekBar;
    public final ImageView ivDone;

    private ActivityMousePadGradientColorBinding(View rootView) {
        this.rootView = rootView;
        // The header's root is found by the include's id and wrapped by LayoutHeaderBinding.bind,
        // which then looks up the back icon and the title within it.
        this.header = LayoutHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.adLoadingView = rootView.findViewById(R.id.shimmerLayout);
        this.gradientPreview = rootView.findViewById(R.id.gradientPreview);
        this.startColorView = rootView.findViewById(R.id.startColorView);
        this.startColorFill = rootView.findViewById(R.id.startColorFill);
        this.tvToggle = rootView.findViewById(R.id.tvToggle);
        this.endColorView = rootView.findViewById(R.id.endColorView);
        this.endColorFill = rootView.findViewById(R.id.endColorFill);
        this.hueSeekBar = rootView.findViewById(R.id.hueSeekBar);
        this.saturationSeekBar = rootView.findViewById(R.id.saturationSeekBar);
        this.ivDone = rootView.findViewById(R.id.ivDone);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMousePadGradientColorBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so its root's layout_ attributes apply only
        // after it is attached.
        return new ActivityMousePadGradientColorBinding(inflater.inflate(R.layout.activity_mouse_pad_gradient_color, null, false));
    }
}
