/*
 * Inflates activity_mouse_pad_shape with no parent and looks up its views once, in the
 * constructor. Besides the shared header and the ad shimmer, it holds the shape RecyclerView, a
 * done icon and four ShapeableImageView previews.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Binding of the activity_mouse_pad_shape layout: its root and each view the screen uses. */
public final class ActivityMousePadShapeBinding {
    private final View rootView;
    public final LayoutHeaderBinding header;
    /**
     * Unlike the colour and setting bindings, here the field keeps the id's name, shimmerLayout.
     * ShapeBannerListener reaches it as activity.binding.shimmerLayout.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView rvShape;
    public final ImageView ivDone;
    public final ShapeableImageView ivShape1;
    public final ShapeableImageView ivShape2;
    public final ShapeableImageView ivShape3;
    public final ShapeableImageView ivShape4;

    private ActivityMousePadShapeBinding(View rootView) {
        this.rootView = rootView;
        // The header include's root is found by id and handed to LayoutHeaderBinding.bind, which
        // then resolves the back icon and the title inside it.
        this.header = LayoutHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        this.rvShape = rootView.findViewById(R.id.rvShape);
        this.ivDone = rootView.findViewById(R.id.ivDone);
        this.ivShape1 = rootView.findViewById(R.id.ivShape1);
        this.ivShape2 = rootView.findViewById(R.id.ivShape2);
        this.ivShape3 = rootView.findViewById(R.id.ivShape3);
        this.ivShape4 = rootView.findViewById(R.id.ivShape4);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMousePadShapeBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets its LayoutParams only when it is attached.
        return new ActivityMousePadShapeBinding(inflater.inflate(R.layout.activity_mouse_pad_shape, null, false));
    }
}
