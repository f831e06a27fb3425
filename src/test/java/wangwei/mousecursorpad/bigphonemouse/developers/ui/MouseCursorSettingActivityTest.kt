/*
 * Robolectric tests for the cursor settings screen: picking a cursor image, size, opacity, colour
 * and speed. Each test opens MouseCursorSettingActivity on a tall 400 dp screen and changes one
 * control through its binding. It then checks the stored preference and the preview image. When
 * the pad has been turned on with Pad.turnOn(), it also checks how often the cursor settings
 * action was sent. Pad's helpers supply the preferences, the RecyclerView rows, main-looper idling
 * and that count.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.idle
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.prefs
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.row
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.sent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MouseCursorSettingActivityTest {
    /**
     * Action name counted by sent(); each stored change is expected to send it once.
     */
    private val cursorSettings = "ACTION_MOUSE_PAD_CURSOR_SETTINGS"

    /**
     * Idles after setup so work posted during setup has run before a test reads rows.
     */
    private fun open() = Robolectric.buildActivity(MouseCursorSettingActivity::class.java).setup().get().also { idle() }

    @Test
    fun pickedImageIsStoredPreviewedAndSent() {
        Pad.turnOn()
        val b = open().binding
        assertTrue(b.rvMouseCursor.row(0).isSelected) // the default cursor
        b.rvMouseCursor.row(2).performClick()
        idle()
        // Row 2 maps to mouse_cursor_3 here.
        assertEquals(R.drawable.mouse_cursor_3, prefs().getInt("CursorResource", 0))
        assertSame( // the tinted preview is a mutated copy of the cursor drawable, on the same bitmap
            (Pad.app.getDrawable(R.drawable.mouse_cursor_3) as BitmapDrawable).bitmap, (b.ivCursorPreview.drawable as BitmapDrawable).bitmap
        )
        assertTrue(b.rvMouseCursor.row(2).isSelected)
        assertFalse(b.rvMouseCursor.row(0).isSelected)
        assertEquals(1, sent(cursorSettings))
    }

    /** Size: preview side = screenWidth / 50 + 2 × percent; opacity: 0–255 shown as an integer percent. */
    @Test
    fun sizeAndOpacityBarsStoreLabelPreviewAndSend() {
        Pad.turnOn()
        // A screen width of 1000 gives a base size of 1000 / 50 = 20.
        utils.screenWidth = 1000
        val b = open().binding
        // The stored default of 40 percent adds 2 × 40 = 80, for 100 in total.
        assertEquals(20 + 80, b.ivCursorPreview.layoutParams.width) // stored default 40
        assertEquals("100%", b.tvCursorOpacity.text.toString())

        b.progressCursorSize.progress = 55
        // 128 of 255 is 50.2 percent, shown as 50%, while the alpha keeps the raw fraction
        // 128/255.
        b.progressCursorOpacity.progress = 128
        assertEquals(55, prefs().getInt("CursorSize", 0))
        assertEquals("55%", b.tvCursorSize.text.toString())
        // 2 × 55 = 110, plus the base of 20; width and height are equal, keeping the preview
        // square.
        assertEquals(20 + 110, b.ivCursorPreview.layoutParams.width)
        assertEquals(20 + 110, b.ivCursorPreview.layoutParams.height)
        assertEquals(128, prefs().getInt("CursorOpacity", 0))
        assertEquals("50%", b.tvCursorOpacity.text.toString())
        assertEquals(128 / 255f, b.ivCursorPreview.alpha)
        // Two changes give two sends, one for size and one for opacity.
        assertEquals(2, sent(cursorSettings))
    }

    @Test
    fun pickedColourTintsStoresSendsAndComesBackOnTheBars() {
        Pad.turnOn()
        val b = open().binding
        // Hue 120 on the picker is green, so green must be the largest channel of the stored
        // colour.
        b.hueSeekBar.progress = 120
        val stored = prefs().getInt("CursorColor", 0)
        assertTrue(Color.green(stored) > Color.red(stored) && Color.green(stored) > Color.blue(stored))
        assertEquals(stored, b.cardCursorColor.cardBackgroundColor.defaultColor)
        // The same colour tints the preview with SRC_ATOP, so only the image's non-transparent
        // pixels take it.
        assertEquals(PorterDuffColorFilter(stored, PorterDuff.Mode.SRC_ATOP), b.ivCursorPreview.colorFilter)
        assertEquals(1, sent(cursorSettings))

        val saturation = b.hueSeekBarsaturation.progress
        // A second activity reads the stored colour back; hue and saturation must come out as set,
        // so the colour conversion round-trips.
        val again = open().binding // the stored colour, read back through the picker
        assertEquals(120, again.hueSeekBar.progress)
        assertEquals(saturation, again.hueSeekBarsaturation.progress)
        assertEquals(stored, again.cardCursorColor.cardBackgroundColor.defaultColor)
    }

    @Test
    fun speedIsStored() {
        val b = open().binding
        b.progressCursorSpeed.progress = 7
        // Speed is stored as a float equal to the progress value and shown with one decimal.
        assertEquals(7f, prefs().getFloat("CursorSpeed", 0f))
        assertEquals("7.0", b.tvCursorSpeed.text.toString())
    }

    @Test
    fun backLeavesAfterTheLoadingDelay() {
        val activity = open()
        activity.binding.header.ivBack.performClick()
        // Back shows the shared progress dialog and finishes only after its delay: still open at 1
        // s, finished by 2 s.
        assertTrue(MouseCursorApplication.progressDialog!!.isShowing)
        idle(1000)
        assertFalse(activity.isFinishing)
        idle(1000)
        assertTrue(activity.isFinishing)
    }
}
