// Stands in for the library's alternate variant that ActivityUtils.createDispatcher picks for kind 1.
package shape;

public final class AlternateVariant implements runtime.Variant {
}
