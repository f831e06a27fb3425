/*
 * Supplies the activity's back-press dispatcher on demand, reading it from the stored activity on
 * each get() call instead of caching it.
 */
package androidx.activity;

public final class ComponentActivitySupplier implements androidx.core.util.Supplier {
    public final ComponentActivity activity;


    public ComponentActivitySupplier(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return this.activity.getOnBackPressedDispatcher();
    }
}
