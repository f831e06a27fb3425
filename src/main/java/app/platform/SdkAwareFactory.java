/*
 * Chooses a platform implementation from the SDK level. SdkVersion reads that level once, by
 * reflection, when the class is first used, so the lookup also works where android.os.Build cannot
 * be loaded.
 */
package app.platform;

import platformimpl.DefaultPlatformImpl;
import platformimpl.PlatformImpl;

public class SdkAwareFactory extends platformbase.BasePlatformFactory {

    @Override
    public final PlatformImpl createPlatformImpl() {
        final Integer sdkInt = SdkVersion.sdkInt;
        // An unknown SDK level or API 34 and above get the newer implementation
        final boolean useModernImpl = sdkInt == null || sdkInt >= 34;
        return useModernImpl ? new platformmodern.ModernPlatformImpl() : new DefaultPlatformImpl();
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            // Any reflection failure, a non-Integer value, or a level of 0 or below leaves sdkInt
            // null, which createPlatformImpl then treats like API 34 and above.
            Integer sdkIntValue;
            try {
                final Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
                final Object fieldValue = buildVersionClass.getField("SDK_INT").get(null);
                if (fieldValue instanceof Integer) {
                    sdkIntValue = (Integer) fieldValue;
                } else {
                    sdkIntValue = null;
                }
            } catch (Throwable e) {
                sdkIntValue = null;
            }
            sdkInt = sdkIntValue != null && sdkIntValue > 0 ? sdkIntValue : null;
        }
    }
}
