// Stand-in for the HSL seek-bar colour-picker library's picker: a SeekBar for one HSL component.
package colorpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import color.model.Color

/** Shows one component (hue or saturation) of the colour of the model it is linked to; moving it changes that component. */
class ColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    interface OnColorChangedListener {
        /** [value] is the new value of the component that [picker] shows. */
        fun onColorChanged(picker: ColorPicker, color: Color, value: Int)
    }

    /** The index in the HSL colour of the component this bar shows. */
    internal var component = 0
}
