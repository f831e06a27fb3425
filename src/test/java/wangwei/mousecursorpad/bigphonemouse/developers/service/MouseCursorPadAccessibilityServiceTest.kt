/*
 * Drives MouseCursorPadAccessibilityService and MousePadService under Robolectric through shared
 * preferences, broadcasts and touch events, and checks the overlay windows, cursor, gestures and
 * feedback that result. startPad writes settings, creates the accessibility service, then creates
 * and starts MousePadService; only once MousePadService exists does the accessibility service hold
 * three windows, the cursor in the third. Every touch and broadcast is followed by idling the main
 * looper, where the services' reactions are posted, and settings changed after start apply only
 * when a broadcast or a tap reads them.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWindowManagerImpl
import utils.DeviceUtils
import wangwei.mousecursorpad.bigphonemouse.developers.R
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MouseCursorPadAccessibilityServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Settings live in the SharedPreferences file named after the package; startPad and put both
     * write to it.
     */
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    /**
     * Every MediaPlayer created during a test is recorded here through the create listener.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    private lateinit var service: MouseCursorPadAccessibilityService
    private lateinit var padService: ServiceController<MousePadService>

    @Before
    fun setUp() {
        // utils.isClickReady is global state outside the service, so it is reset to true before
        // each test.
        utils.isClickReady = true
        // Every media source reports a 100 ms duration and no preparation delay, so click sounds
        // can start and finish while the looper is idled.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
    }

    /** The host creates the accessibility service, the home switch starts MousePadService. */
    private fun startPad(vararg settings: Pair<String, Any>) {
        // Settings are written before the services start, so they are the values read on creation.
        put(*settings)
        service = Robolectric.setupService(MouseCursorPadAccessibilityService::class.java)
        padService = Robolectric.buildService(MousePadService::class.java).create().startCommand(0, 1)
        // Runs whatever the two services posted to the main looper before any check looks at them.
        idle()
    }

    private fun put(vararg settings: Pair<String, Any>) {
        val edit = prefs.edit()
        for ((key, value) in settings) when (value) {
            is Int -> edit.putInt(key, value)
            is Float -> edit.putFloat(key, value)
            is Boolean -> edit.putBoolean(key, value)
            else -> edit.putString(key, value.toString())
        }
        // commit, unlike apply, writes synchronously, so the services see the values at once.
        edit.commit()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The shadow lists views in the order they were added; the helpers below take the cursor
     * window as the third.
     */
    private fun windows() = Shadow.extract<ShadowWindowManagerImpl>(service.windowManager).views
    private fun pad(id: Int) = service.mousePadView.findViewById<View>(id)
    private fun cursor() = windows()[2].findViewById<View>(R.id.llCursorLayout)
    private fun cursorImage() = windows()[2].findViewById<ImageView>(R.id.ivCursor)
    private fun margins() = (cursor().layoutParams as MarginLayoutParams).let { it.leftMargin to it.topMargin }
    private fun shapes() = listOf(R.id.ivShape1, R.id.ivShape2, R.id.ivShape3, R.id.ivShape4).map { pad(it) as ImageView }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now, with one pointer at (x, y); idling after each
        // event lets posted reactions run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        idle()
    }

    /** One finger stroke on the pad, moving by (dx, dy) at each step. */
    private fun scroll(dx: Float, dy: Float, steps: Int = 1) {
        val surface = service.mousePadView
        var x = 150f; var y = 150f
        touch(surface, MotionEvent.ACTION_DOWN, x, y)
        repeat(steps) { x += dx; y += dy; touch(surface, MotionEvent.ACTION_MOVE, x, y) }
        touch(surface, MotionEvent.ACTION_UP, x, y)
    }

    private fun tap() {
        val surface = service.mousePadView
        touch(surface, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(surface, MotionEvent.ACTION_UP, 100f, 100f)
    }

    private fun location(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.toList()

    @Test
    fun startShowsPadCloseAndCursorWithStoredSettings() {
        startPad(
            "MousePadSize" to 40, "MousePadOpacity" to 51, "MousePadShapePosition" to 2,
            "BackgroundType" to 2, "BgResource" to R.drawable.ic_bg_7, "CursorResource" to R.drawable.mouse_cursor_4,
            "CursorColor" to 0xFF00FF00.toInt(), "CursorOpacity" to 102, "CursorSize" to 20,
        )
        assertNotNull(shadowOf(padService.get()).lastForegroundNotification)
        val views = windows()
        assertEquals(3, views.size)
        // All three windows share type 2032 and are attached.
        assertTrue(views.all { (it.layoutParams as WindowManager.LayoutParams).type == 2032 && it.isAttachedToWindow })
        val padParams = service.mousePadLayoutParams
        // Size 40 gives 200 px here, and size 80 gives 400 below: five pixels per unit.
        assertEquals(200 to 200, padParams.width to padParams.height)
        // Opacity is on a 0–255 scale: 51 / 255 = 0.2, and cursor opacity 102 / 255 = 0.4.
        assertEquals(0.2f, pad(R.id.flMousePadMain).alpha, 0.001f)
        // MousePadShapePosition 2 shows only the third shape, and BackgroundType 2 puts the
        // BgResource image on it.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE), shapes().map { it.visibility })
        assertEquals(R.drawable.ic_bg_7, shadowOf(shapes()[2].drawable).createdFromResId)
        assertEquals(View.GONE, service.closeView.visibility)
        assertEquals(View.VISIBLE, cursor().visibility)
        assertEquals(R.drawable.mouse_cursor_4, shadowOf(cursorImage().drawable).createdFromResId)
        assertEquals(0xFF00FF00.toInt(), (cursorImage().colorFilter as PorterDuffColorFilter).color)
        assertEquals(0.4f, cursorImage().alpha, 0.001f)
        // Cursor side = CursorSize × 2 + screenWidth / 50, so size 20 gives 40 plus a fiftieth of
        // the width.
        val side = 20 * 2 + utils.screenWidth / 50
        assertEquals(side to side, cursorImage().width to cursorImage().height)
        // A new cursor sits at the screen centre.
        assertEquals(listOf(utils.screenWidth / 2, utils.screenHeight / 2), location(cursor()))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "ButtonChangestart" })
    }

    @Test
    fun scrollMovesCursorByDistanceTimesSpeed() {
        startPad("CursorSpeed" to 1.5f)
        val (x, y) = margins()
        scroll(20f, -10f, steps = 2)
        // Two moves of (20, −10) add up to (40, −20); times CursorSpeed 1.5 that gives (60, −30),
        // both in the margins and on screen.
        assertEquals(x + 60 to y - 30, margins())
        assertEquals(listOf(x + 60, y - 30), location(cursor()))
    }

    @Test
    fun tapClicksAtCursorWithFeedbackAtMostOncePer800ms() {
        startPad("ClickSound" to R.raw.ic_click_sound_5)
        scroll(10f, 10f)
        tap()
        val gestures = shadowOf(service).gesturesDispatched
        assertEquals(1, gestures.size)
        // The click is a single stroke whose path bounds sit at the cursor's screen position with
        // zero width and height: a point tap.
        val stroke = gestures[0].description().getStroke(0)
        val bounds = RectF().also { stroke.path.computeBounds(it, true) }
        assertEquals(location(cursor()).map { it.toFloat() }, listOf(bounds.left, bounds.top))
        assertEquals(0f, bounds.width() + bounds.height(), 0f)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        // Feedback for a click is a 100 ms vibration and one player started with the chosen
        // ClickSound resource.
        assertEquals(100L, vibrator.milliseconds)
        assertEquals(R.raw.ic_click_sound_5, players.single().sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)

        tap()
        // A second tap straight after is dropped, with no new gesture.
        assertEquals(1, gestures.size)
        // After 800 ms the next tap is accepted again, and the 100 ms sound has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(ShadowMediaPlayer.State.END, players.single().state) // released once played
        put("IsClickVibrate" to false, "IsClickSound" to false)
        // With both feedback settings off, read at tap time with no broadcast, the tap still
        // clicks but creates no player and no vibration.
        tap()
        assertEquals(2, gestures.size)
        assertEquals(1, players.size)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun dragHandleMovesPadAndShowsCloseTargetUntilLift() {
        startPad()
        val handle = pad(R.id.cardMove)
        val (x, y) = service.mousePadLayoutParams.let { it.x to it.y }
        touch(handle, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(handle, MotionEvent.ACTION_MOVE, 50f, -20f)
        // The handle moved from (10, 10) to (50, −20), so the pad window moves by (40, −30) and
        // the close window follows to the same place.
        assertEquals(x + 40 to y - 30, service.mousePadLayoutParams.let { it.x to it.y })
        assertEquals(x + 40 to y - 30, service.closeLayoutParams.let { it.x to it.y })
        // While dragging, the pad surface and cursor are hidden and the close target is shown;
        // lifting the finger reverses this.
        assertEquals(View.GONE, pad(R.id.flMousePadMain).visibility)
        assertEquals(View.GONE, cursor().visibility)
        assertEquals(View.VISIBLE, service.closeView.visibility)
        touch(handle, MotionEvent.ACTION_UP, 50f, -20f)
        assertEquals(View.VISIBLE, pad(R.id.flMousePadMain).visibility)
        assertEquals(View.VISIBLE, cursor().visibility)
        assertEquals(View.GONE, service.closeView.visibility)
    }

    @Test
    fun touchingCloseTargetStopsService() {
        startPad()
        // ACTION_DOWN alone on the close image is enough to stop the accessibility service.
        touch(service.closeView.findViewById(R.id.ivClose), MotionEvent.ACTION_DOWN, 5f, 5f)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun touchpadSettingReappliesBackgroundShapeOpacityAndSize() {
        startPad()
        put(
            "BackgroundType" to 1, "BackgroundColor1" to 0xFF112233.toInt(), "BackgroundColor2" to 0xFF445566.toInt(),
            "MousePadShapePosition" to 0, "MousePadOpacity" to 204, "MousePadSize" to 80,
        )
        // The changed settings take effect only when this broadcast arrives.
        app.sendBroadcast(Intent("ACTION_MOUSE_TOUCHPAD_SETTING"))
        idle()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), shapes().map { it.visibility })
        val gradient = shapes()[0].background as GradientDrawable
        // BackgroundType 1 gives a two-colour gradient from BackgroundColor1 and BackgroundColor2
        // on the shape chosen by position 0.
        assertEquals(listOf(0xFF112233.toInt(), 0xFF445566.toInt()), gradient.colors!!.toList())
        assertEquals(0.8f, pad(R.id.flMousePadMain).alpha, 0.001f)
        // Opacity 204 / 255 = 0.8, and size 80 × 5 = 400 px as measured.
        assertEquals(400 to 400, service.mousePadView.width to service.mousePadView.height)
    }

    @Test
    fun cursorSettingsReapplyImageColourOpacityAndSize() {
        startPad()
        put("CursorResource" to R.drawable.mouse_cursor_9, "CursorColor" to 0xFFFF0000.toInt(), "CursorOpacity" to 0, "CursorSize" to 50)
        app.sendBroadcast(Intent("ACTION_MOUSE_PAD_CURSOR_SETTINGS"))
        idle()
        assertEquals(R.drawable.mouse_cursor_9, shadowOf(cursorImage().drawable).createdFromResId)
        assertEquals(0xFFFF0000.toInt(), (cursorImage().colorFilter as PorterDuffColorFilter).color)
        assertEquals(0f, cursorImage().alpha, 0f)
        // CursorSize 50 gives 50 × 2 = 100 plus screenWidth / 50, and opacity 0 makes the cursor
        // fully transparent.
        assertEquals(100 + utils.screenWidth / 50, cursorImage().width)
    }

    @Test
    fun stoppingMousePadServiceHidesWindowsAndStops() {
        startPad()
        // Destroying MousePadService hides all three windows, stops the accessibility service and
        // broadcasts "ButtonChangestop".
        padService.destroy()
        idle()
        assertEquals(View.GONE, pad(R.id.flMousePadMain).visibility)
        assertEquals(View.GONE, service.closeView.visibility)
        assertEquals(View.GONE, cursor().visibility)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "ButtonChangestop" })
        // Started again: the new windows take the place of the old ones.
        Robolectric.buildService(MousePadService::class.java).create()
        idle()
        assertEquals(3, windows().size)
        assertEquals(View.VISIBLE, cursor().visibility)
    }

    @Test
    fun settingsAndStopBeforeAnyStartFindNoWindows() {
        service = Robolectric.setupService(MouseCursorPadAccessibilityService::class.java)
        // With no pad started, the settings broadcasts find no windows and add none, while the
        // stop broadcast still stops the service.
        for (action in listOf("ACTION_MOUSE_TOUCHPAD_SETTING", "ACTION_MOUSE_PAD_CURSOR_SETTINGS", "ACTION_MOUSE_PAD_STOP")) {
            app.sendBroadcast(Intent(action))
            idle()
        }
        assertTrue(windows().isEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun configurationChangeRereadsScreenSizeByRotation() {
        startPad()
        val display = shadowOf(service.windowManager.defaultDisplay)
        // Rotations 1 and 3 swap the real 1080 × 2340 size to 2340 × 1080, and rotation 0 keeps
        // it.
        display.setRealWidth(1080); display.setRealHeight(2340)
        for ((rotation, size) in listOf(1 to (2340 to 1080), 0 to (1080 to 2340), 3 to (2340 to 1080))) {
            display.setRotation(rotation)
            // The screen size in utils is reread on this broadcast.
            app.sendBroadcast(Intent(Intent.ACTION_CONFIGURATION_CHANGED))
            idle()
            assertEquals(size, utils.screenWidth to utils.screenHeight)
        }
    }

    @Test
    fun shutdownClearsTheSwitch() {
        put("MousePadSwitch" to true)
        service = Robolectric.setupService(MouseCursorPadAccessibilityService::class.java)
        app.sendBroadcast(Intent(Intent.ACTION_SHUTDOWN))
        idle()
        // The default of true makes the check pass only if false was written.
        assertFalse(prefs.getBoolean("MousePadSwitch", true))
    }

    /** Strokes to each side, ten finger pixels (20 cursor pixels) a step: the cursor never runs off. */
    private fun assertHeldInsideAtEachEdge() {
        for ((dx, dy) in listOf(10f to 0f, 0f to 10f, -10f to 0f, 0f to -10f)) {
            val surface = service.mousePadView
            touch(surface, MotionEvent.ACTION_DOWN, 150f, 150f)
            for (step in 1..40) {
                touch(surface, MotionEvent.ACTION_MOVE, 150f + dx * step, 150f + dy * step)
                val (x, y) = location(cursor())
                val window = windows()[2].layoutParams
                // The position is checked after every step against the cursor window's size, with
                // 20 px of slack on each side.
                assertTrue("$x,$y", x in -20..window.width + 20 && y in -20..window.height + 20)
            }
            touch(surface, MotionEvent.ACTION_UP, 150f + dx * 40, 150f + dy * 40)
        }
    }

    @Test
    fun cursorIsHeldInsideTheScreenInPortrait() {
        startPad()
        assertHeldInsideAtEachEdge()
    }

    @Test
    @Config(qualifiers = "land")
    fun cursorIsHeldInsideTheScreenInLandscape() {
        startPad()
        // The land qualifier must give a screen wider than it is tall, so this case differs from
        // portrait.
        assertTrue(utils.screenWidth > utils.screenHeight)
        assertHeldInsideAtEachEdge()
    }

    @Test
    fun serviceCountsAsEnabledOnlyWhenListedInSettings() {
        val key = Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        val name = ComponentName(app, MouseCursorPadAccessibilityService::class.java).flattenToString()
        // The setting is a colon-separated list of flattened component names, and the service
        // counts as enabled only when its own name is in it.
        Settings.Secure.putString(app.contentResolver, key, "other.app/.Reader:$name")
        assertTrue(DeviceUtils.isServiceEnabled(app, MouseCursorPadAccessibilityService::class.java))
        Settings.Secure.putString(app.contentResolver, key, "other.app/.Reader")
        assertFalse(DeviceUtils.isServiceEnabled(app, MouseCursorPadAccessibilityService::class.java))
    }

    @Test
    fun eachBackgroundTypeAndShapeIsDrawn() {
        val image = File(app.cacheDir, "bg.png")
        // A 4 × 4 PNG in the cache directory serves as the BgPath image for BackgroundType 3.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        startPad("BackgroundType" to 0, "BackgroundColor1" to 0xFF123456.toInt())
        // BackgroundType 0 paints BackgroundColor1 as a gradient with the same colour at both
        // ends, and sets no image.
        assertEquals(listOf(0xFF123456.toInt(), 0xFF123456.toInt()), (shapes()[1].background as GradientDrawable).colors!!.toList())
        assertNull(shapes()[1].drawable)
        put("BackgroundType" to 3, "BgPath" to image.path)
        app.sendBroadcast(Intent("ACTION_MOUSE_TOUCHPAD_SETTING"))
        idle()
        // BackgroundType 3 swaps that, giving an image from the file and no background.
        assertNull(shapes()[1].background)
        assertNotNull(shapes()[1].drawable)
        for (position in 0..3) {
            put("MousePadShapePosition" to position)
            app.sendBroadcast(Intent("ACTION_MOUSE_TOUCHPAD_SETTING"))
            idle()
            // Each position from 0 to 3 shows exactly its own shape and hides the other three.
            assertEquals((0..3).map { if (it == position) View.VISIBLE else View.GONE }, shapes().map { it.visibility })
        }
    }
}
