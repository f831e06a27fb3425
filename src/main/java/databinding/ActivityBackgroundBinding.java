/*
 * Inflates activity_background with no parent and looks up each view once, in the private
 * constructor, so the only way to get a binding is through inflate. Unlike the other screen
 * bindings here, it has no LayoutHeaderBinding; the back icon is looked up directly in this
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Binding of the activity_background layout: its root and each view the screen uses. */
public final class ActivityBackgroundBinding {
    private final View rootView;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The back icon is a direct child lookup here, not reached through a header binding as on the
     * shape, sound, gradient and setting screens.
     */
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ImageView ivDone;
    public final RecyclerView rvBackground;
    public final ShapeableImageView ivShape1;
    public final ShapeableImageView ivShape2;
    public final ShapeableImageView ivShape3;
    public final ShapeableImageView ivShape4;

    private ActivityBackgroundBinding(View rootView) {
        this.rootView = rootView;
        this.shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.ivDelete = rootView.findViewById(R.id.ivDelete);
        this.ivDone = rootView.findViewById(R.id.ivDone);
        this.rvBackground = rootView.findViewById(R.id.rvBackground);
        this.ivShape1 = rootView.findViewById(R.id.ivShape1);
        this.ivShape2 = rootView.findViewById(R.id.ivShape2);
        this.ivShape3 = rootView.findViewById(R.id.ivShape3);
        this.ivShape4 = rootView.findViewById(R.id.ivShape4);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityBackgroundBinding inflate(LayoutInflater inflater) {
        // The parent is null, so the root's layout_ attributes are not applied until the view is
        // attached.
        return new ActivityBackgroundBinding(inflater.inflate(R.layout.activity_background, null, false));
    }
}
