/*
 * Holds an extra-callback name and its arguments, so they can be posted to a handler and passed to
 * the wrapped callback later.
 */
package app.customtabs;

import android.os.Bundle;

public final class ExtraCallbackRunnable implements Runnable {

    public final SessionCallbackStub wrapper;
    public final String name;
    public final Bundle extras;

    public ExtraCallbackRunnable(SessionCallbackStub wrapper, String name, Bundle extras) {
        this.wrapper = wrapper;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Both values reach the callback unchanged, null included.
        wrapper.callback.extraCallback(name, extras);
    }
}
