/*
 * Holds a Custom Tabs service binder, the callback binder that identifies the session to the
 * service, and the service component. It posts string messages to the service through these. Calls
 * that post are serialized on a private lock.
 */
package app.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabSessionHandle {

    public final ICustomTabsService session;
    public final ICustomTabsCallback callback;
    public final Object lock = new Object();
    public final PendingIntent pendingIntent;
    public final ComponentName component;

    public CustomTabSessionHandle(ICustomTabsService session, SessionCallbackStub callback, ComponentName component) {
        this.session = session;
        this.callback = callback;
        this.component = component;
        // The only constructor leaves this null and the field is final, so sendSessionExtra never
        // adds the session id extra to its bundle.
        this.pendingIntent = null;
    }

    /**
     * Builds a fresh bundle for each call and sends name as the message text, with this session's
     * callback as the sender.
     */
    public final void sendSessionExtra(String name) {
        Bundle bundle = new Bundle();
        PendingIntent pendingIntent = this.pendingIntent;
        if (pendingIntent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
        // Calls made through this handle reach the service one at a time.
        synchronized (lock) {
            try {
                session.postMessage(callback, name, bundle);
            } catch (RemoteException e) {
                // remote service is gone; the message is dropped
            }
        }
    }
}
