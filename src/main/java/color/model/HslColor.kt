/*
 * Holds an HSL colour as an integer array sized and filled from valuesFor(4); equality needs the
 * same class, components and colour space.
 */
package color.model

internal class HslColor: IntArrayColor(componentCount, defaults) {
    override val colorSpace = ColorSpace.HSL

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + colorSpace.hashCode()
        return result
    }

    /**
     * The copy starts at the defaults and then takes this colour's components into its own array.
     */
    override fun clone(): Any = HslColor().apply { assign(this@HslColor) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HslColor

        if (colorSpace != other.colorSpace) return false

        return true
    }

    companion object {
        val componentCount = valuesFor(4).count()

        val defaults = valuesFor(4).map { it.alpha }.toIntArray()
    }
}
