package wangwei.mousecursorpad.bigphonemouse.developers.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by the accessibility service for the shutdown broadcasts: the pad is off after the
 * phone restarts, so its switch is cleared (with commit, before the process goes away).
 */
class RestartPhoneReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Both actions are matched by name, and either one clears the same switch.
        if (intent.action == Intent.ACTION_SHUTDOWN || intent.action == "android.intent.action.QUICKBOOT_POWEROFF") {
            // This is the same file and key that HomeActivity reads for the switch state when it
            // starts.
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
                .putBoolean("MousePadSwitch", false).commit()
        }
    }
}
