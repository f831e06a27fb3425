/*
 * Robolectric tests for the home screen's pad switch: starting and stopping MousePadService,
 * reacting to its broadcasts, and the screens it opens when something it needs is missing. Every
 * test starts with overlay drawing allowed. enableService() marks the accessibility service as
 * enabled by writing it into Secure settings, and each test grants or denies POST_NOTIFICATIONS as
 * it needs. A test leaves out one of these requirements to see which screen or settings page the
 * switch opens instead. The switch's state is read both from the view's selected flag and from the
 * MousePadSwitch preference in the package-named shared preferences.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService
import wangwei.mousecursorpad.bigphonemouse.developers.service.MousePadService
import java.io.File

/** Job 2 (home part) and job 12: the pad switch, the permissions it rests on and their screens. */
@RunWith(RobolectricTestRunner::class)
class HomePadSwitchTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Opened by package name; tests seed and read keys such as MousePadSwitch and BackgroundType
     * through it, the same way the app's screens do.
     */
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /**
     * Runs before each test, so the overlay check passes unless a test turns it off, as the
     * overlay test does.
     */
    @Before
    fun allowOverlay() = ShadowSettings.setCanDrawOverlays(true)

    /**
     * Writes exactly one entry, the service's package/class name, replacing any earlier list in
     * that setting.
     */
    private fun enableService() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${MouseCursorPadAccessibilityService::class.java.name}")
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the switch already shows its
     * stored state.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun HomeActivity.tapSwitch() = mBinding.mousePadSwitch.performClick()

    /**
     * Each call removes and returns the oldest started activity not yet read, so successive calls
     * see successive screens.
     */
    private fun nextScreen(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun switchStartsThePadAndStopsIt() {
        enableService()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Built before the pad starts; the test later reads its mousePadView to see that starting
        // the pad attached that view.
        val service = Robolectric.setupService(MouseCursorPadAccessibilityService::class.java)
        val home = home()
        home.tapSwitch()
        // With every requirement met, a tap starts MousePadService and stores true before any
        // broadcast comes back.
        val start = shadowOf(app).nextStartedService
        assertEquals(MousePadService::class.java.name, start.component!!.className)
        assertTrue(home.mBinding.mousePadSwitch.isSelected)
        assertTrue(prefs.getBoolean("MousePadSwitch", false))

        // startCommand(0, 1) passes flags 0 and start id 1; idling afterwards delivers what the
        // service posted, including the start broadcast the home screen listens for.
        Robolectric.buildService(MousePadService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the pad's window is added", service.mousePadView.isAttachedToWindow)
        assertEquals(View.VISIBLE, service.mousePadView.findViewById<View>(R.id.flMousePadMain).visibility)
        assertTrue("the service's start broadcast sets the switch", home.mBinding.mousePadSwitch.isSelected)

        // The second tap stops the service and stores false; reading with a true default makes a
        // missing key fail the check.
        home.tapSwitch()
        assertEquals(MousePadService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(home.mBinding.mousePadSwitch.isSelected)
        assertFalse(prefs.getBoolean("MousePadSwitch", true))
    }

    @Test
    fun stopBroadcastTurnsTheSwitchOff() {
        // commit() writes synchronously, so the activity built next reads true.
        prefs.edit().putBoolean("MousePadSwitch", true).commit()
        val home = home()
        assertTrue("shows the stored state", home.mBinding.mousePadSwitch.isSelected)
        // The stop action is sent as an app-wide broadcast, and the main looper must be idled for
        // the receiver to run.
        app.sendBroadcast(Intent("ButtonChangestop"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.mBinding.mousePadSwitch.isSelected)
    }

    @Test
    fun croppedBackgroundWithoutItsFolderFallsBackToColoursBeforeTheStart() {
        enableService()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Type 3 is the cropped-image background, which relies on the folder in the cache dir
        // named after the app.
        prefs.edit().putInt("BackgroundType", 3).commit()
        val home = home()
        assertFalse(File(home.cacheDir, home.getString(R.string.app_name)).exists())
        home.tapSwitch()
        // With no folder, the tap resets the type to 0 and both colours to lightBlue, and still
        // starts the service.
        assertEquals(0, prefs.getInt("BackgroundType", -1))
        assertEquals(home.getColor(R.color.lightBlue), prefs.getInt("BackgroundColor1", 0))
        assertEquals(home.getColor(R.color.lightBlue), prefs.getInt("BackgroundColor2", 0))
        assertEquals(MousePadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        prefs.edit().putInt("BackgroundType", 3).commit()
        File(home.cacheDir, home.getString(R.string.app_name)).mkdirs()
        // The first tap turns off the pad started above; the second starts it again, now with the
        // folder present, so type 3 must survive.
        home.tapSwitch()
        home.tapSwitch()
        assertEquals("kept while the folder is there", 3, prefs.getInt("BackgroundType", -1))
    }

    @Test
    fun notificationPermissionDeniedForGoodOpensTheAppSettings() {
        enableService()
        // With the permission denied, the tap must request it instead of starting the service.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = home()
        home.tapSwitch()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The result is fed in by hand because Robolectric shows no permission prompt; a denial
        // here leads to the app's details page.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = nextScreen(home)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        assertFalse(home.mBinding.mousePadSwitch.isSelected)
        // Neither the switch nor any service was turned on.
        assertTrue(shadowOf(app).allStartedServices.isEmpty())
    }

    @Test
    fun withoutOverlayPermissionTheSwitchLeadsToTheOverlayScreen() {
        // Overrides the @Before default for this test only.
        ShadowSettings.setCanDrawOverlays(false)
        enableService()
        val home = home()
        home.tapSwitch()
        assertEquals(DisplayOverlayPermissionActivity::class.java.name, nextScreen(home).component!!.className)

        // Built separately, because the started intent above was only recorded, not launched.
        val overlay = Robolectric.buildActivity(DisplayOverlayPermissionActivity::class.java).setup().get()
        overlay.findViewById<View>(R.id.btnOpenSettings).performClick()
        val settings = nextScreen(overlay)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        assertFalse(overlay.isFinishing)
        overlay.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(overlay.isFinishing)

        // Pausing, granting and resuming stands in for a return from the settings page, so the
        // screen must check the permission again on resume and finish.
        val granted = Robolectric.buildActivity(DisplayOverlayPermissionActivity::class.java).setup()
        granted.pause()
        ShadowSettings.setCanDrawOverlays(true)
        granted.resume()
        assertTrue("closes once the permission is granted", granted.get().isFinishing)
    }

    @Test
    fun withTheServiceOffTheSwitchLeadsToTheAccessibilityScreen() {
        // No enableService() here: the Secure setting stays empty, so the service counts as off.
        val home = home()
        home.tapSwitch()
        assertEquals(AccessibilityPermissionActivity::class.java.name, nextScreen(home).component!!.className)
        assertTrue(shadowOf(app).allStartedServices.isEmpty())

        // Registers an activity for the accessibility settings action so an intent for it can
        // resolve.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings" } })
        val screen = Robolectric.buildActivity(AccessibilityPermissionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnOpenSettings).performClick()
        val forResult = shadowOf(screen).nextStartedActivityForResult
        assertEquals(101, forResult.requestCode)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, forResult.intent.action)
        val service = "${app.packageName}/${MouseCursorPadAccessibilityService::class.java.name}"
        // The service's package/class name is passed both as a plain extra and inside the
        // show_fragment_args bundle.
        assertEquals(service, forResult.intent.getStringExtra(":settings:fragment_args_key"))
        assertEquals(service, forResult.intent.getBundleExtra(":settings:show_fragment_args")!!.getString(":settings:fragment_args_key"))

        // The result code is cancelled both times and only the Secure setting differs, so the
        // screen's decision has to rest on that setting.
        shadowOf(screen).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null)
        assertFalse("still off", screen.isFinishing)
        enableService()
        shadowOf(screen).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue("closes once the service is on", screen.isFinishing)
    }
}
