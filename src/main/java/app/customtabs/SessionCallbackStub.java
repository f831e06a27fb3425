package app.customtabs;

import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.ICustomTabsCallback;

import androidx.browser.customtabs.CustomTabsCallback;

import com.google.android.gms.internal.ads.zzbcu;

/**
 * Binder stub wrapping a callback. Its handler uses the main looper, so posted work runs there.
 */
public final class SessionCallbackStub extends ICustomTabsCallback.Stub {

    public Handler handler;
    public final CustomTabsCallback callback;

    public SessionCallbackStub(zzbcu callback) {
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }
}
