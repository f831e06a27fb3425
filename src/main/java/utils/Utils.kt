package utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager

// Screen size in pixels, set from the real display size at start and on every configuration change.
var screenWidth: Int = 0
var screenHeight: Int = 0

// Cleared for 800 ms after a pad tap clicks, so taps in between are swallowed.
var isClickReady: Boolean = true

object DeviceUtils {
    /**
     * True when the given accessibility service of this app is switched on in the system settings
     * (the secure setting listing enabled services, or else the running services that
     * AccessibilityManager reports).
     */
    @JvmStatic
    fun isServiceEnabled(context: Context, serviceClass: Class<*>): Boolean {
        // Matching on ComponentName lets the short ".Service" form and the full class name in the
        // setting compare equal.
        val wanted = ComponentName(context, serviceClass)
        val enabled = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        // The setting is null or empty when no service is listed; only then does the manager's
        // list decide.
        if (!enabled.isNullOrEmpty()) {
            // Entries are colon-separated flattened names; one that fails to parse yields null and
            // never matches.
            return enabled.split(':').any { ComponentName.unflattenFromString(it) == wanted }
        }
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            .any { it.resolveInfo?.serviceInfo?.let { s -> ComponentName(s.packageName, s.name) } == wanted }
    }
}
