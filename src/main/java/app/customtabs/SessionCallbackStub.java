/*
 * Receives Custom Tabs callbacks from the browser service as a binder stub, where remote calls
 * arrive on binder threads. Each method wraps its arguments in a matching runnable and posts it to
 * a main-thread handler. The runnable then calls the same method on the held CustomTabsCallback,
 * so app code runs on the UI thread in arrival order.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.ICustomTabsCallback;

import androidx.browser.customtabs.CustomTabsCallback;

import com.google.android.gms.internal.ads.zzbcu;

public final class SessionCallbackStub extends ICustomTabsCallback.Stub {

    public Handler handler;
    /**
     * The constructor stores a zzbcu here, so zzbcu must be a CustomTabsCallback subtype.
     */
    public final CustomTabsCallback callback;

    public SessionCallbackStub(zzbcu callback) {
        // The handler is bound to the main looper, so every posted runnable runs on the UI thread
        // in the order it was posted.
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        // Returns at once, and the callback runs later on the main thread.
        handler.post(new NavigationEventRunnable(this, navigationEvent, extras));
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
        handler.post(new ExtraCallbackRunnable(this, callbackName, args));
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
        handler.post(new ChannelReadyRunnable(this, extras));
    }

    @Override
    public void onPostMessage(String message, Bundle extras) {
        handler.post(new PostMessageRunnable(this, message, extras));
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
        handler.post(new RelationshipRunnable(this, relation, requestedOrigin, result, extras));
    }
}
