/*
 * Holds a CMYK colour as an integer array whose size and starting values come from valuesFor(5),
 * and adds the colour space to the inherited equality and hashing.
 */
package color.model

internal class CmykColor: IntArrayColor(componentCount, defaults) {
    override val colorSpace = ColorSpace.CMYK

    /**
     * The cast throws ClassCastException if cloneOf returns anything other than a CmykColor.
     */
    public override fun clone(): Any = cloneOf(this) as CmykColor

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + colorSpace.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a CmykColor never equals a colour of another
        // subclass, even when the components match.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CmykColor

        if (colorSpace != other.colorSpace) return false

        return true
    }

    companion object {
        val componentCount = valuesFor(5).count()

        val defaults = valuesFor(5).map { it.alpha }.toIntArray()
    }
}
