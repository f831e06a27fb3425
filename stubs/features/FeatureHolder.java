// Stands in for the library's holder of its feature entries; reading entry registers them.
package features;

public final class FeatureHolder {
    /** Predictive back (the platform BackEvent that BackEventCompat copies) comes with API 34. */
    public static final FeatureRegistry.FeatureEntry entry = new FeatureRegistry.FeatureEntry("PREDICTIVE_BACK", 34);

    private FeatureHolder() {
    }
}
