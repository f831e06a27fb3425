/*
 * Holds a message-channel-ready notification and its extras, so the notification can be posted to
 * a handler and delivered to the wrapped callback later.
 */
package app.customtabs;

import android.os.Bundle;

public final class ChannelReadyRunnable implements Runnable {

    public final SessionCallbackStub wrapper;
    public final Bundle extras;

    public ChannelReadyRunnable(SessionCallbackStub wrapper, Bundle extras) {
        this.wrapper = wrapper;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Runs on whatever thread the runnable was posted to.
        wrapper.callback.onMessageChannelReady(extras);
    }
}
