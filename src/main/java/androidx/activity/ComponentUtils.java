/*
 * Mixes small static helpers for preference reading, string concatenation and a 1-to-5 index
 * mapping with interface callbacks that forward to the registrar or the listener. It also supplies
 * the coroutine main-dispatcher factory as an iterator. No member holds or shares state.
 */
package androidx.activity;

import android.content.SharedPreferences;

import components.RegistrarProcessor;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import transitions.TransitionBase;

public final class ComponentUtils implements viewcompat.ViewCallbacks.Listener, TransitionBase.Notifier, RegistrarProcessor {

    /**
     * The edit() call only feeds the null check, with message as its text, and the editor is
     * discarded; the int is then read, with defaultValue returned when the key is absent.
     */
    public static int getIntPref(SharedPreferences preferences, String message, String key, int defaultValue) {
        Intrinsics.checkNotNullExpressionValue(preferences.edit(), message);

        return preferences.getInt(key, defaultValue);
    }

    public static String concatMixed(final String prefix, final int first, final String middle, final int second) {
        return prefix + first + middle + second;
    }


    public static String concat4(final String first, final String second, final String third, final String fourth) {
        return first + second + third + fourth;
    }


    public static String appendAndBuild(final StringBuilder buf, final String a, final String b) {
        return buf.append(a).append(b).toString();
    }

    public static StringBuilder newPairBuilder(final String a, final String b) {
        return new StringBuilder().append(a).append(b);
    }


    /**
     * Maps 1 to 5 onto 0 to 4; for example, 3 gives 2. Any other value throws a
     * NullPointerException through throw null.
     */
    public static long indexToValue(final int v) {
        switch (v) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                throw null;
        }
    }

    /**
     * Returns an iterator over a fixed one-element list holding the Android dispatcher factory;
     * any failure while building it is rethrown as ServiceConfigurationError with the cause kept.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }


    @Override
    public List getComponents(final ComponentRegistrar registrar) {
        return registrar.getComponents();
    }


    @Override
    public void notifyListener(final TransitionBase.Listener listener, final TransitionBase transition) {
        listener.onTransitionEvent(transition);
    }
}
