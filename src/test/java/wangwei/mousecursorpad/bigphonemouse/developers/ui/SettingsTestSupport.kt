package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService
import java.time.Duration

/** What the settings tests share: the app's preferences, a running pad, sent broadcasts, the main looper. */
object Pad {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The same preferences file the screens use, named after the package.
     */
    fun prefs() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /** The pad switch on and the accessibility service enabled, so the screens send their changes. */
    fun turnOn() {
        prefs().edit().putBoolean("MousePadSwitch", true).commit()
        // flattenToString gives the package/class form that the enabled-services setting lists.
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, MouseCursorPadAccessibilityService::class.java).flattenToString()
        )
    }

    /**
     * Counts every matching broadcast since the test began, so within one test the count only
     * grows.
     */
    fun sent(action: String) = shadowOf(app).broadcastIntents.count { it.action == action }

    /**
     * With the default of 0 only tasks already due run; delayed ones need a longer span.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Throws when the row at that position has no view holder, such as before layout.
     */
    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
}
