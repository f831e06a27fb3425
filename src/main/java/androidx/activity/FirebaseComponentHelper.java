/*
 * Groups a StringBuilder starter, two lookup tables for states and statuses, and three interface
 * callbacks. The library version is taken from the Firebase common registrar, transition
 * notifications call the listener's simple event, and the scheduled executor comes from the
 * registrar's shared scheduler holder.
 */
package androidx.activity;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import transitions.TransitionBase;

public final class FirebaseComponentHelper
        implements components.ComponentFactory, TransitionBase.Notifier, versions.VersionComponent.Extractor {

    public static StringBuilder newStringBuilder(final String name) {
        return new StringBuilder().append(name);
    }


    @Override
    public String getLibraryName(final Context ctx) {
        return FirebaseCommonRegistrar.extractVersion(ctx);
    }

    @Override
    public void notifyListener(
            final TransitionBase.Listener listener,
            final TransitionBase transition
    ) {
        listener.onSimpleEvent();
    }


    @Override
    public Object provideScheduledExecutor(final components.ComponentContainer container) {
        // The cast fails if the scheduler holder yields anything other than a
        // ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.scheduler.get();
    }

    /**
     * States 1 to 4 map to 50, 0, 0 and 255; any other state throws a NullPointerException.
     */
    public static int alphaForState(final int state) {
        switch (state) {
            case 1:
                return 50;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return 255;
            default:
                throw null;
        }
    }

    /**
     * Unknown status codes give the four-letter string "null", not a null reference.
     */
    public static String statusName(final int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "BAD_CONFIG";
            default:
                return "null";
        }
    }
}
