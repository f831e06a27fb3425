// Stands in for the marker interface a vendored utility class (androidx.activity.ActivityUtils) implements.
package contracts;

public interface UtilityContract {
}
