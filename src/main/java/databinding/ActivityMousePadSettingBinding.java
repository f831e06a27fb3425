/*
 * Inflates activity_mouse_pad_setting with no parent and resolves its views once, in the
 * constructor. The views are the shared header, the ad shimmer, two switch icons, two
 * SeekBar-and-label pairs for pad size and opacity, and the buttons that lead to the other pad
 * settings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import wangwei.mousecursorpad.bigphonemouse.developers.R;

/** Binding of the activity_mouse_pad_setting layout: its root and each view the screen uses. */
public final class ActivityMousePadSettingBinding {
    private final View rootView;
    public final LayoutHeaderBinding header;
    /**
     * The field name differs from the id: adLoadingView is the view whose id is shimmerLayout.
     */
    public final ShimmerFrameLayout adLoadingView;
    /**
     * The two switches are plain ImageViews, not toggle widgets, so any on/off state has to be
     * held by the screen code.
     */
    public final ImageView clickVibrateSwitch;
    public final ImageView clickSoundSwitch;
    /**
     * Each SeekBar has a TextView beside it: tvPadSize for size and tvPadOpacity for opacity. They
     * are separate fields, and the binding does not link them.
     */
    public final SeekBar progressPadSize;
    public final TextView tvPadSize;
    public final SeekBar progressPadOpacity;
    public final TextView tvPadOpacity;
    public final TextView btnShape;
    public final TextView btnBackground;
    public final TextView btnColor;
    public final TextView btnGradient;
    public final TextView btnClickSound;

    private ActivityMousePadSettingBinding(View rootView) {
        this.rootView = rootView;
        // The header is an include: its root is looked up by the include's id and wrapped by
        // LayoutHeaderBinding.bind.
        this.header = LayoutHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.adLoadingView = rootView.findViewById(R.id.shimmerLayout);
        this.clickVibrateSwitch = rootView.findViewById(R.id.clickVibrateSwitch);
        this.clickSoundSwitch = rootView.findViewById(R.id.clickSoundSwitch);
        this.progressPadSize = rootView.findViewById(R.id.progressPadSize);
        this.tvPadSize = rootView.findViewById(R.id.tvPadSize);
        this.progressPadOpacity = rootView.findViewById(R.id.progressPadOpacity);
        this.tvPadOpacity = rootView.findViewById(R.id.tvPadOpacity);
        this.btnShape = rootView.findViewById(R.id.btnShape);
        this.btnBackground = rootView.findViewById(R.id.btnBackground);
        this.btnColor = rootView.findViewById(R.id.btnColor);
        this.btnGradient = rootView.findViewById(R.id.btnGradient);
        this.btnClickSound = rootView.findViewById(R.id.btnClickSound);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMousePadSettingBinding inflate(LayoutInflater inflater) {
        // The parent is null, so the root's layout_ attributes stay unapplied until the view is
        // attached.
        return new ActivityMousePadSettingBinding(inflater.inflate(R.layout.activity_mouse_pad_setting, null, false));
    }
}
