/*
 * Robolectric tests of the mouse pad settings screen: its switches and seek bars against the app's
 * shared preferences and broadcasts, its buttons against the activities they start, and the ad
 * area of it and six sibling screens. open() runs the lifecycle to resumed, then idle() drains the
 * main-looper tasks due by then, such as the no-fill answer AdView.loadAd posts, before anything
 * is checked.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.app.Activity
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.idle
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.prefs
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.sent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MousePadSettingActivityTest {
    private fun open() = Robolectric.buildActivity(MousePadSettingActivity::class.java).setup().get().also { idle() }

    @Test
    fun switchesShowAndStoreTheirFlags() {
        // Written before open() because the screen reads its switch states as it opens;
        // IsClickSound is left unset to check its default.
        prefs().edit().putBoolean("IsClickVibrate", false).commit()
        val binding = open().binding
        assertFalse(binding.clickVibrateSwitch.isSelected)
        assertTrue(binding.clickSoundSwitch.isSelected) // unset: on

        binding.clickVibrateSwitch.performClick()
        binding.clickSoundSwitch.performClick()
        assertTrue(binding.clickVibrateSwitch.isSelected)
        assertTrue(prefs().getBoolean("IsClickVibrate", false))
        assertFalse(binding.clickSoundSwitch.isSelected)
        assertFalse(prefs().getBoolean("IsClickSound", true))
    }

    @Test
    fun sizeAndOpacityBarsStoreAndSendToARunningPad() {
        val binding = open().binding
        // Setting progress from code reaches the bar's listener with fromUser false, so these
        // checks pass only if the screen stores changes whatever that flag is.
        binding.progressPadSize.progress = 80
        assertEquals(0, sent("ACTION_MOUSE_TOUCHPAD_SETTING")) // pad off: stored only

        Pad.turnOn()
        binding.progressPadOpacity.progress = 51
        assertEquals(80, prefs().getInt("MousePadSize", 0))
        assertEquals("80%", binding.tvPadSize.text.toString())
        assertEquals(51, prefs().getInt("MousePadOpacity", 0))
        assertEquals("20%", binding.tvPadOpacity.text.toString())
        // sent() counts broadcasts over the whole test, so 1 means the size change made before
        // turnOn() sent none and the opacity change sent one.
        assertEquals(1, sent("ACTION_MOUSE_TOUCHPAD_SETTING"))
    }

    @Test
    fun eachButtonOpensItsScreen() {
        val activity = open()
        val screens = mapOf(
            R.id.btnShape to MousePadShapeActivity::class.java,
            R.id.btnBackground to MousePadBackgroundActivity::class.java,
            R.id.btnColor to MousePadColorActivity::class.java,
            R.id.btnGradient to MousePadGradientColorActivity::class.java,
            R.id.btnClickSound to MousePadClickSoundActivity::class.java,
        )
        for ((id, screen) in screens) {
            activity.findViewById<View>(id).performClick()
            // nextStartedActivity takes the intent off the queue, so each pass sees only the start
            // its own click made; a click that starts nothing fails with a NullPointerException.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun noFillAdsLeaveNoShimmerRunning() {
        for (screen in listOf(
            MousePadSettingActivity::class.java, MouseCursorSettingActivity::class.java,
            MousePadShapeActivity::class.java, MousePadBackgroundActivity::class.java,
            MousePadColorActivity::class.java, MousePadGradientColorActivity::class.java,
            MousePadClickSoundActivity::class.java,
        )) {
            val activity: Activity = Robolectric.buildActivity(screen).setup().get()
            idle()
            val shimmer = activity.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)
            // The screen name in each message tells which of the seven screens left its shimmer or
            // ad container showing.
            assertFalse(screen.simpleName, shimmer.isShimmerStarted)
            assertEquals(screen.simpleName, View.GONE, shimmer.visibility)
            assertEquals(screen.simpleName, View.GONE, activity.findViewById<View>(R.id.ad_view_container).visibility)
        }
    }
}
