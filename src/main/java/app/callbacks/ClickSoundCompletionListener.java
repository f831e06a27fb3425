/*
 * When a click-sound preview finishes playing, clears the adapter's shared playing position and
 * redraws the whole list so no row is still drawn as playing.
 */
package app.callbacks;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MousePadClickSoundAdapter;
import kotlin.jvm.internal.Intrinsics;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;

public final class ClickSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MousePadClickSoundActivity activity;

    public ClickSoundCompletionListener(MousePadClickSoundActivity mousePadClickSoundActivity) {
        this.activity = mousePadClickSoundActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MousePadClickSoundActivity mousePadClickSoundActivity = this.activity;
        Intrinsics.checkNotNullParameter(mousePadClickSoundActivity, "this$0");
        // -1 means nothing is playing. Because the field is static, every adapter instance sees
        // the reset.
        MousePadClickSoundAdapter.playingPosition = -1;
        RecyclerView.Adapter adapter = mousePadClickSoundActivity.mMousePadClickSoundAdapter;
        if (adapter != null) {
            // A full refresh is used because the index of the row that was playing is not
            // available here.
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMousePadClickSoundAdapter");
            throw null;
        }
    }
}
