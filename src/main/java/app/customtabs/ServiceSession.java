/*
 * Pairs a Custom Tabs service binder with the component it came from. Nothing in it changes after
 * construction.
 */
package app.customtabs;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public class ServiceSession {
    public final ICustomTabsService session;
    public final ComponentName component;

    public ServiceSession(ICustomTabsService session, ComponentName component) {
        this.session = session;
        this.component = component;
    }
}
