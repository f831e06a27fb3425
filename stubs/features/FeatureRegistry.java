// Stands in for the library's feature registry: every feature entry adds itself to registeredFeatures when made.
package features;

import android.os.Build;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FeatureRegistry {
    public static final Set<Feature> registeredFeatures = new CopyOnWriteArraySet<>();

    private FeatureRegistry() {
    }

    /** A feature supported from a platform level on. */
    public static final class FeatureEntry implements Feature {
        private final String name;
        private final int minSdk;

        public FeatureEntry(String name, int minSdk) {
            this.name = name;
            this.minSdk = minSdk;
            registeredFeatures.add(this);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isSupported() {
            return Build.VERSION.SDK_INT >= minSdk;
        }
    }
}
