/*
 * Robolectric tests of the pad shape screen: a tapped shape row previews and highlights its shape,
 * but only done stores and broadcasts it, and the previews draw whichever background the
 * preferences name when the screen opens. open() runs the lifecycle to resumed, then drains due
 * main-looper tasks, so preferences must be set before it.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.idle
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.prefs
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.row
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MousePadShapeActivityTest {
    private fun open() = Robolectric.buildActivity(MousePadShapeActivity::class.java).setup().get().also { idle() }

    @Test
    fun tapPreviewsAndHighlightsDoneStoresAndSendsIt() {
        val activity = open()
        val b = activity.binding
        assertEquals(View.VISIBLE, b.ivShape2.visibility) // default shape 1
        // Position p shows ivShape(p+1), so row 3 leaves only ivShape4 visible; idle() runs what
        // the tap posted before anything is read.
        b.rvShape.row(3).performClick()
        idle()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE), listOf(b.ivShape1, b.ivShape2, b.ivShape3, b.ivShape4).map { it.visibility })
        assertTrue(b.rvShape.row(3).isSelected)
        assertFalse(b.rvShape.row(1).isSelected)
        assertEquals(1, prefs().getInt("MousePadShapePosition", 1)) // only done stores

        // turnOn() comes before done so the stored shape is also broadcast.
        Pad.turnOn()
        b.ivDone.performClick()
        assertEquals(3, prefs().getInt("MousePadShapePosition", 1))
        assertEquals(1, Pad.sent("ACTION_MOUSE_TOUCHPAD_SETTING"))
        assertTrue(activity.isFinishing)
    }

    /** The previews draw each stored background type: 0 one colour, 1 a gradient, 2 a drawable, 3 a cropped file. */
    @Test
    fun previewsDrawEachBackgroundType() {
        // Both colours are written once; type 0 fills with BackgroundColor1 twice, type 1 runs
        // from BackgroundColor1 to BackgroundColor2.
        prefs().edit().putInt("BackgroundColor1", 0xFF112233.toInt()).putInt("BackgroundColor2", 0xFF445566.toInt()).commit()
        for ((type, colors) in listOf(0 to intArrayOf(0xFF112233.toInt(), 0xFF112233.toInt()), 1 to intArrayOf(0xFF112233.toInt(), 0xFF445566.toInt()))) {
            prefs().edit().putInt("BackgroundType", type).commit()
            // A new screen per type, as the previews take the stored values only at opening.
            val preview = open().binding.ivShape4
            assertEquals(colors.toList(), (preview.background as GradientDrawable).colors!!.toList())
            assertNull(preview.drawable)
        }

        prefs().edit().putInt("BackgroundType", 2).putInt("BgResource", R.drawable.ic_bg_7).commit()
        var preview = open().binding.ivShape4
        assertNull(preview.background)
        // Drawables loaded from the same resource share one constant state, so matching it shows
        // ivShape4 holds the BgResource drawable.
        assertEquals(Pad.app.getDrawable(R.drawable.ic_bg_7)!!.constantState, preview.drawable.constantState)

        val file = File(Pad.app.cacheDir, "crop.png")
        (Pad.app.getDrawable(R.drawable.btn_gallery) as BitmapDrawable).bitmap
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, file.outputStream())
        // Type 3 reads the PNG written to the cache directory from BgPath and shows it as a
        // bitmap, with no background.
        prefs().edit().putInt("BackgroundType", 3).putString("BgPath", file.path).commit()
        preview = open().binding.ivShape4
        assertNull(preview.background)
        assertEquals(96, (preview.drawable as BitmapDrawable).bitmap.width)
    }
}
