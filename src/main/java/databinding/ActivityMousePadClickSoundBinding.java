/*
 * Inflates activity_mouse_pad_click_sound with no parent. It resolves the shared header, the ad
 * shimmer and the sound list once, so the click-sound screen works with fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Binding of the activity_mouse_pad_click_sound layout: its root and each view the screen uses. */
public final class ActivityMousePadClickSoundBinding {
    private final View rootView;
    public final LayoutHeaderBinding header;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView rvSound;

    private ActivityMousePadClickSoundBinding(View rootView) {
        this.rootView = rootView;
        // The include's root is found by its id and passed to LayoutHeaderBinding.bind, which
        // looks up the back icon and the title inside it.
        this.header = LayoutHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        this.rvSound = rootView.findViewById(R.id.rvSound);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMousePadClickSoundBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes wait until the view is attached.
        return new ActivityMousePadClickSoundBinding(inflater.inflate(R.layout.activity_mouse_pad_click_sound, null, false));
    }
}
