// Stand-in for the HSL seek-bar colour-picker library's linker that joins pickers to a model.
package colorlink

import colorgroup.ColorPickerModel
import colorpicker.ColorPicker

internal object ColorPickerLinker {
    /** The hue bar shows and sets the model colour's hue, the saturation bar its saturation. */
    @JvmStatic
    fun link(model: ColorPickerModel, hueBar: ColorPicker, saturationBar: ColorPicker) {
        model.addPicker(hueBar, ColorPickerModel.HUE)
        model.addPicker(saturationBar, ColorPickerModel.SATURATION)
    }
}
