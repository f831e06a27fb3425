/*
 * Checks the colour models' cloning, equality and clamped setComponent, and that ColorConverter
 * turns ARGB ints into HSL components and back without drift.
 */
package color.model

import colorconvert.ColorConverter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorModelTest {
    /**
     * Builds an HslColor whose components are the given values in order, with alpha last.
     */
    private fun hsl(vararg values: Int) = HslColor().apply { copyFrom(values) }

    @Test
    fun cloneIsAnIndependentCopyOfTheSameClass() {
        val hsl = hsl(200, 40, 60, 255)
        val copy = hsl.clone() as HslColor
        assertNotSame(hsl, copy)
        assertEquals(hsl, copy)
        // Changing the copy's hue leaves the original at 200, so the two do not share components.
        copy.setComponent(0, 10, 360)
        assertEquals(200, hsl.components[0])

        val rgb = RgbColor().apply { copyFrom(intArrayOf(1, 2, 3, 4)) }
        val rgbCopy = rgb.clone() as RgbColor
        assertArrayEquals(intArrayOf(1, 2, 3, 4), rgbCopy.components)
        assertNotSame(rgb.components, rgbCopy.components)
        assertTrue(CmykColor().clone() is CmykColor)
        // New colours start opaque: every component 0 but the alpha channel, 255.
        assertArrayEquals(intArrayOf(0, 0, 0, 255), HslColor().components)
        assertArrayEquals(intArrayOf(0, 0, 0, 0, 255), CmykColor().components)
    }

    @Test
    fun equalsComparesClassAndComponents() {
        assertEquals(hsl(1, 2, 3, 4), hsl(1, 2, 3, 4))
        assertEquals(hsl(1, 2, 3, 4).hashCode(), hsl(1, 2, 3, 4).hashCode())
        assertNotEquals(hsl(1, 2, 3, 4), hsl(1, 2, 3, 5))
        // The same components in a different class are unequal.
        assertNotEquals(LabColor().apply { copyFrom(intArrayOf(1, 2, 3, 4)) }, hsl(1, 2, 3, 4))
    }

    @Test
    fun setComponentClampsToItsBounds() {
        val color = HslColor()
        // The third argument is the upper bound and 0 the lower: 300 becomes 255, -5 becomes 0,
        // and 360 stays 360.
        color.setComponent(3, 300, 255)
        color.setComponent(1, -5, 100)
        color.setComponent(0, 360, 360)
        assertArrayEquals(intArrayOf(360, 0, 0, 255), color.components)
    }

    @Test
    fun argbRoundTripsExactlyThroughHsl() {
        val color = HslColor()
        ColorConverter.set(color, 0x803366CC.toInt())
        // 0x803366CC has alpha 0x80 and RGB 51, 102, 204. Max 0.8 and min 0.2 give lightness 50
        // and saturation 0.6 / (1 − |2·0.5 − 1|) = 60, and with blue as max the hue is 60 × ((0.2
        // − 0.4) / 0.6 + 4) = 220.
        assertArrayEquals(intArrayOf(220, 60, 50, 0x80), color.components)
        assertEquals(0xFF00FF00.toInt(), ColorConverter.toInt(hsl(120, 100, 50, 255)))
        // Every stored colour comes from toInt; reading it back must give the same int, even where
        // plain rounding lands on a neighbour (dark, light and weakly saturated colours).
        for (h in 0..360 step 23) for (s in (0..100 step 9) + 100) for (l in 0..100) {
            val argb = ColorConverter.toInt(hsl(h, s, l, 255))
            ColorConverter.set(color, argb)
            assertEquals("hsl($h, $s, $l)", argb, ColorConverter.toInt(color))
        }
    }
}
