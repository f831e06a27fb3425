/*
 * Holds a navigation event code and its extras, so they can be posted to a handler and handed to
 * the wrapped callback later.
 */
package app.customtabs;

import android.os.Bundle;

public final class NavigationEventRunnable implements Runnable {

    public final SessionCallbackStub wrapper;
    public final int event;
    public final Bundle extras;

    public NavigationEventRunnable(SessionCallbackStub wrapper, int event, Bundle extras) {
        this.wrapper = wrapper;
        this.event = event;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The event code is passed through as received, without checking its range.
        wrapper.callback.onNavigationEvent(event, extras);
    }
}
