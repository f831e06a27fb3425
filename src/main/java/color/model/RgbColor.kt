/*
 * Holds an RGB colour as an integer array sized and filled from valuesFor(4); hashCode mixes the
 * component hash with the colour space, matching what equals compares.
 */
package color.model

internal class RgbColor: IntArrayColor(componentCount, defaults) {
    override val colorSpace = ColorSpace.RGB

    /**
     * The cast throws ClassCastException if cloneOf returns any other type.
     */
    public override fun clone(): Any = cloneOf(this) as RgbColor

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + colorSpace.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RgbColor

        if (colorSpace != other.colorSpace) return false

        return true
    }

    companion object {
        val componentCount = valuesFor(4).count()

        val defaults = valuesFor(4).map { it.alpha }.toIntArray()
    }
}
