// Stand-in for the HSL seek-bar colour-picker library's model: one colour kept in step with its linked pickers.
package colorgroup

import android.widget.SeekBar
import color.model.HslColor
import colorpicker.ColorPicker

internal class ColorPickerModel {
    /** Told after a linked picker has changed its component of the colour. */
    val listeners: MutableList<ColorPicker.OnColorChangedListener> = ArrayList()
    private val pickers = ArrayList<ColorPicker>()
    private var color = HslColor()

    /** Makes [color] the model's colour and moves each linked picker to its component. */
    fun setColor(color: HslColor) {
        this.color = color
        pickers.forEach { it.progress = color.components[it.component] }
    }

    /** Links [picker] to the colour's [component] (HUE or SATURATION). */
    fun addPicker(picker: ColorPicker, component: Int) {
        picker.component = component
        picker.max = BOUNDS[component]
        picker.progress = color.components[component]
        picker.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                color.setComponent(component, progress, BOUNDS[component])
                listeners.toList().forEach { it.onColorChanged(picker, color, progress) }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        pickers.add(picker)
    }

    companion object {
        const val HUE = 0
        const val SATURATION = 1

        /** Upper bounds of hue, saturation, lightness and alpha. */
        private val BOUNDS = intArrayOf(360, 100, 100, 255)
    }
}
