package color.model

/** A colour in one [ColorSpace]; the integer-array colours of this package implement it. */
interface Color {
    val colorSpace: ColorSpace
}

enum class ColorSpace { RGB, HSL, LAB, CMYK }

/** Describes one component of a colour; [alpha] is the value a new colour starts with. */
class ComponentValue(val alpha: Int)

/**
 * Descriptors for [count] components: the last one is the alpha channel and starts opaque (255),
 * the others start at 0 (so a new colour is opaque black, or white for CMYK).
 */
fun valuesFor(count: Int): List<ComponentValue> =
    List(count) { ComponentValue(if (it == count - 1) 255 else 0) }

/** A new colour of the same class as [color], holding a copy of its components. */
internal fun cloneOf(color: IntArrayColor): IntArrayColor {
    // The class follows colorSpace, one class per space. This when has no else, so adding a
    // ColorSpace entry stops compiling until a branch is added here.
    val copy = when (color.colorSpace) {
        ColorSpace.RGB -> RgbColor()
        ColorSpace.HSL -> HslColor()
        ColorSpace.LAB -> LabColor()
        ColorSpace.CMYK -> CmykColor()
    }
    // The copy is a new object filled from the source through assign.
    copy.assign(color)
    return copy
}
