/*
 * Base for colours kept in a fixed-size integer array; subclasses pass the size and defaults,
 * values are written whole or one clamped component at a time, and equality compares array
 * contents.
 */
package color.model

import android.util.Log

internal abstract class IntArrayColor(count: Int, defaults: IntArray?): Color {
    val components = IntArray(count)
    init { defaults?.copyInto(components) }

    fun copyFrom(values: IntArray) { values.copyInto(components) }
    fun assign(color: IntArrayColor) { color.components.copyInto(components) }

    open fun clone(): Any = cloneOf(this)

    fun setComponent(index: Int, value: Int, upperBound: Int) {
        // Clamps the value, so with upperBound 255 a value of 300 stores 255 and -5 stores 0.
        components[index] = value.coerceIn(0, upperBound)
        Log.d("IntegerColor", "Set $this from ${components.contentToString()}")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IntArrayColor

        if (!components.contentEquals(other.components)) return false

        return true
    }

    override fun hashCode(): Int {
        return components.contentHashCode()
    }
}
