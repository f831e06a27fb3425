/*
 * Holds a post-message payload and its extras, so they can be posted to a handler and passed to
 * the wrapped callback later.
 */
package app.customtabs;

import android.os.Bundle;

public final class PostMessageRunnable implements Runnable {

    public final SessionCallbackStub wrapper;
    public final String message;
    public final Bundle extras;

    public PostMessageRunnable(SessionCallbackStub wrapper, String message, Bundle extras) {
        this.wrapper = wrapper;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Message and extras reach the callback exactly as the service sent them.
        wrapper.callback.onPostMessage(message, extras);
    }
}
