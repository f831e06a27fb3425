/*
 * Wraps an already inflated header view and looks up its back icon and title once, so each screen
 * binding can expose them as header.ivBack and header.tvTitle.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Binding of the shared screen header (layout_header). */
public final class LayoutHeaderBinding {
    private final View rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;

    private LayoutHeaderBinding(View rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Does no inflation; it only wraps the given view. A null view makes the constructor throw
     * NullPointerException at the first findViewById.
     */
    public static LayoutHeaderBinding bind(View rootView) {
        return new LayoutHeaderBinding(rootView);
    }
}
