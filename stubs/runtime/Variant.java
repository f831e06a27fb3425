// Stands in for the library type ActivityUtils.createDispatcher returns: one of its two variants.
package runtime;

public interface Variant {
}
