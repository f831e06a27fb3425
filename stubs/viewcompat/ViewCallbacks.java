// Stands in for a view-compat listener type that androidx.activity.ComponentUtils implements.
package viewcompat;

public final class ViewCallbacks {
    private ViewCallbacks() {
    }

    public interface Listener {
    }
}
