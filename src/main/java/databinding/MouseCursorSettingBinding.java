/*
 * Inflates activity_mouse_cursor_setting with no parent and looks up every view the cursor screen
 * reads once, in the constructor. It holds the shared header binding, the ad shimmer, a cursor
 * preview, the cursor RecyclerView, SeekBar-and-label pairs for size, opacity and speed, a colour
 * card and two ColorPicker bars.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import colorpicker.ColorPicker;
import com.facebook.shimmer.ShimmerFrameLayout;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Binding of the activity_mouse_cursor_setting layout: its root and each view the screen uses. */
public final class MouseCursorSettingBinding {
    private final View rootView;
    public final LayoutHeaderBinding header;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The preview is a separate ImageView from the list tiles, so it changes only when the screen
     * sets its image itself.
     */
    public final ImageView ivCursorPreview;
    public final RecyclerView rvMouseCursor;
    /**
     * The size, opacity and speed SeekBars each have a TextView label as a separate field. The
     * binding does not link them, so the screen must update each label itself.
     */
    public final SeekBar progressCursorSize;
    public final TextView tvCursorSize;
    public final SeekBar progressCursorOpacity;
    public final TextView tvCursorOpacity;
    public final CardView cardCursorColor;
    public final ColorPicker hueSeekBar;
    /**
     * The field and its id share the name hueSeekBarsaturation. It is the second ColorPicker, next
     * to hueSeekBar.
     */
    public final ColorPicker hueSeekBarsaturation;
    public final SeekBar progressCursorSpeed;
    public final TextView tvCursorSpeed;

    private MouseCursorSettingBinding(View rootView) {
        this.rootView = rootView;
        // The header include's root is looked up by id and wrapped by LayoutHeaderBinding.bind,
        // which resolves the back icon and the title within it.
        this.header = LayoutHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        this.ivCursorPreview = rootView.findViewById(R.id.ivCursorPreview);
        this.rvMouseCursor = rootView.findViewById(R.id.rvMouseCursor);
        this.progressCursorSize = rootView.findViewById(R.id.progressCursorSize);
        this.tvCursorSize = rootView.findViewById(R.id.tvCursorSize);
        this.progressCursorOpacity = rootView.findViewById(R.id.progressCursorOpacity);
        this.tvCursorOpacity = rootView.findViewById(R.id.tvCursorOpacity);
        this.cardCursorColor = rootView.findViewById(R.id.cardCursorColor);
        this.hueSeekBar = rootView.findViewById(R.id.hueSeekBar);
        this.hueSeekBarsaturation = rootView.findViewById(R.id.hueSeekBarsaturation);
        this.progressCursorSpeed = rootView.findViewById(R.id.progressCursorSpeed);
        this.tvCursorSpeed = rootView.findViewById(R.id.tvCursorSpeed);
    }

    public View getRoot() {
        return rootView;
    }

    public static MouseCursorSettingBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes take effect only once the view is
        // attached.
        return new MouseCursorSettingBinding(inflater.inflate(R.layout.activity_mouse_cursor_setting, null, false));
    }
}
