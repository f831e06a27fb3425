/*
 * Robolectric tests for the single-colour and gradient screens of the pad background. Both screens
 * pick colours with hue and saturation bars. The single-colour screen stores BackgroundColor1 with
 * type 0 as soon as a bar moves and sends ACTION_MOUSE_TOUCHPAD_SETTING. The gradient screen keeps
 * startColor and endColor and marks which end is being edited. It writes type 1 and both colours
 * only after Done's delay. The gradient screen starts from BackgroundColor1, so the two screens
 * share that preference.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.idle
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.prefs
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.sent

/** The pad colour screen (type 0) and the gradient screen (type 1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MousePadColorActivitiesTest {
    private val padSettings = "ACTION_MOUSE_TOUCHPAD_SETTING"

    /**
     * Fill views have a plain ColorDrawable background; the cast fails otherwise.
     */
    private fun fill(view: android.view.View) = (view.background as ColorDrawable).color

    @Test
    fun pickedPadColourIsStoredAsTypeZeroAndSent() {
        Pad.turnOn()
        // Starts from type 2 so that the change to 0 can be seen.
        prefs().edit().putInt("BackgroundType", 2).commit()
        val b = Robolectric.buildActivity(MousePadColorActivity::class.java).setup().get().also { idle() }.mBinding
        b.hueSeekBar.progress = 300
        val color = prefs().getInt("BackgroundColor1", 0)
        assertEquals(0, prefs().getInt("BackgroundType", -1))
        assertEquals(color, b.cardColorPreview.cardBackgroundColor.defaultColor)
        assertEquals(1, sent(padSettings))

        // The gradient screen starts from the same colour, read back through its picker.
        val gradient = Robolectric.buildActivity(MousePadGradientColorActivity::class.java).setup().get().also { idle() }
        assertEquals(color, gradient.startColor)
        // Hue 300 round-trips: the stored colour sets the gradient screen's hue bar back to 300.
        assertEquals(300, gradient.binding.hueSeekBar.progress)
    }

    @Test
    fun gradientEndsArePickedInTurnAndDoneStoresTypeOneAndSends() {
        Pad.turnOn()
        val activity = Robolectric.buildActivity(MousePadGradientColorActivity::class.java).setup().get().also { idle() }
        val b = activity.binding
        val start = activity.startColor
        // The start end is selected when the screen opens.
        assertTrue(b.startColorView.isSelected)

        b.endColorView.performClick()
        assertTrue(b.endColorView.isSelected && !b.startColorView.isSelected)
        // A hue change edits only the selected end, and the preview gradient lists start, then
        // end.
        b.hueSeekBar.progress = 60
        val end = activity.endColor
        assertEquals(start, activity.startColor)
        assertEquals(end, fill(b.endColorFill))
        assertEquals(listOf(start, end), (b.gradientPreview.background as GradientDrawable).colors!!.toList())

        b.startColorView.performClick()
        // Back on the start end, a saturation change alters only startColor.
        b.saturationSeekBar.progress = 20
        assertNotEquals(start, activity.startColor)
        assertEquals(end, activity.endColor)
        assertEquals(activity.startColor, fill(b.startColorFill))

        b.tvToggle.performClick() // picks go to the other end
        b.hueSeekBar.progress = 200
        // After the toggle, the hue change lands on endColor.
        assertNotEquals(end, activity.endColor)

        b.ivDone.performClick()
        // Done waits more than 1 s and at most 2 s before storing, sending and finishing.
        idle(1000)
        assertFalse(activity.isFinishing)
        idle(1000)
        assertEquals(1, prefs().getInt("BackgroundType", 0))
        assertEquals(activity.startColor, prefs().getInt("BackgroundColor1", 0))
        assertEquals(activity.endColor, prefs().getInt("BackgroundColor2", 0))
        assertEquals(1, sent(padSettings))
        assertTrue(activity.isFinishing)
    }
}
