package androidx.activity;

/**
 * Defers to the activity's lazy value, computed only when get is called.
 */
public final class ComponentActivitySupplier implements functions.Function0Action {
    public final ComponentActivity activity;


    public ComponentActivitySupplier(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return ComponentActivity.provideLazyValue(this.activity);
    }
}
