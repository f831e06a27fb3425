package theme

import android.content.Context
import androidx.core.content.ContextCompat
import wangwei.mousecursorpad.bigphonemouse.developers.R

// Default colours: the gradient's start is also the default cursor and flat pad colour.
object ThemeColors {
    /**
     * Resolved on each call through the given context, so resource qualifiers such as night mode
     * apply.
     */
    @JvmStatic
    fun getGradientStartColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.gradientStartColor)

    @JvmStatic
    fun getGradientEndColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.gradientEndColor)
}
