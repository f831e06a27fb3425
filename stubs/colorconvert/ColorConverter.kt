// Stand-in for the HSL seek-bar colour-picker library's converter between its HSL colour and ARGB ints.
package colorconvert

import color.model.HslColor
import kotlin.math.abs
import kotlin.math.roundToInt

/** HslColor components: hue 0-360, saturation 0-100, lightness 0-100, alpha 0-255. */
internal object ColorConverter {
    /**
     * Sets [color] to [argb]. Integer HSL is coarser than RGB in places, so when plain rounding does not
     * give [argb] back, the nearest components that do are taken: an int that [toInt] made comes back exact.
     */
    @JvmStatic
    fun set(color: HslColor, argb: Int) {
        val r = (argb shr 16 and 0xFF) / 255.0
        val g = (argb shr 8 and 0xFF) / 255.0
        val b = (argb and 0xFF) / 255.0
        val max = maxOf(r, g, b)
        val min = minOf(r, g, b)
        val d = max - min
        val light = (max + min) / 2
        var hue = 0.0
        var sat = 0.0
        if (d > 0) {
            sat = d / (1 - abs(2 * light - 1))
            hue = 60 * when (max) {
                r -> ((g - b) / d + 6) % 6
                g -> (b - r) / d + 2
                else -> (r - g) / d + 4
            }
        }
        val h0 = hue.roundToInt() % 360
        val s0 = (sat * 100).roundToInt()
        val l0 = (light * 100).roundToInt()
        val rgb = argb and 0xFFFFFF
        var best = intArrayOf(h0, s0, l0)
        if (rgbOf(h0, s0, l0) != rgb) {
            var bestCost = Int.MAX_VALUE
            for (l in maxOf(0, l0 - 1)..minOf(100, l0 + 1)) for (s in 0..100) {
                // Rounding moves the channels' spread by at most 1 from the chroma: skip (s, l) that can't match.
                if (abs((1 - abs(l / 50.0 - 1)) * s / 100 * 255 - d * 255) > 1) continue
                for (h in 0 until 360) {
                    if (rgbOf(h, s, l) != rgb) continue
                    val dh = abs(h - h0)
                    val cost = minOf(dh, 360 - dh) + abs(s - s0) + abs(l - l0)
                    if (cost < bestCost) {
                        bestCost = cost
                        best = intArrayOf(h, s, l)
                    }
                }
            }
        }
        color.copyFrom(intArrayOf(best[0], best[1], best[2], argb ushr 24))
    }

    @JvmStatic
    fun toInt(color: HslColor): Int {
        val c = color.components
        return (c[3] shl 24) or rgbOf(c[0], c[1], c[2])
    }

    private fun rgbOf(hue: Int, saturation: Int, lightness: Int): Int {
        val light = lightness / 100.0
        val chroma = (1 - abs(2 * light - 1)) * saturation / 100.0
        val sector = hue % 360 / 60.0
        val x = chroma * (1 - abs(sector % 2 - 1))
        val m = light - chroma / 2
        val (r, g, b) = when (sector.toInt()) {
            0 -> Triple(chroma, x, 0.0)
            1 -> Triple(x, chroma, 0.0)
            2 -> Triple(0.0, chroma, x)
            3 -> Triple(0.0, x, chroma)
            4 -> Triple(x, 0.0, chroma)
            else -> Triple(chroma, 0.0, x)
        }
        return (channel(r + m) shl 16) or (channel(g + m) shl 8) or channel(b + m)
    }

    private fun channel(value: Double) = (value * 255).roundToInt()
}
