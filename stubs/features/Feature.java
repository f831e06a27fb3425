// Stands in for a library feature flag as ActivityUtils.hasFeature reads it: a name and whether it is supported.
package features;

public interface Feature {
    String getName();

    boolean isSupported();
}
