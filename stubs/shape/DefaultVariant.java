// Stands in for the library's default variant that ActivityUtils.createDispatcher picks for every kind but 1.
package shape;

public final class DefaultVariant implements runtime.Variant {
}
