package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import app.callbacks.GradientColorSelectionListener
import app.callbacks.GradientLayoutListener
import app.callbacks.HomeSettingsClickListener
import app.callbacks.MenuClickListener
import app.callbacks.PermissionClickListener
import app.callbacks.SettingsClickListener
import callbacks.InterstitialLoadCallback
import callbacks.MenuActionHandler

import color.model.Color
import color.model.HslColor
import colorconvert.ColorConverter
import colorgroup.ColorPickerModel
import colorlink.ColorPickerLinker
import colorpicker.ColorPicker

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd

import databinding.ActivityMousePadGradientColorBinding

import theme.ThemeColors

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R

/**
 * The two colours of the gradient pad background: the picker colours the selected end (start or
 * end); done stores background type 1 with both colours (compat.ActivityRunnable kind 5).
 */
class MousePadGradientColorActivity : AppCompatActivity() {
    lateinit var binding: ActivityMousePadGradientColorBinding
    /**
     * True while the start swatch is the one the picker edits; the screen opens with start
     * selected.
     */
    @JvmField
    var isStartColorSelected = true
    /**
     * startColor and endColor are held here until done stores them, so leaving by the back arrow
     * discards the edits.
     */
    @JvmField
    var startColor = 0
    @JvmField
    var endColor = 0
    @JvmField
    var adInitialized = false
    @JvmField
    var adView: AdView? = null
    @JvmField
    var adContainer: FrameLayout? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMousePadGradientColorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.adLoadingView.visibility = View.VISIBLE
        binding.adLoadingView.startShimmer()
        if (MouseCursorApplication.isNetworkAvailable(applicationContext)) {
            MobileAds.initialize(this, GradientColorSelectionListener())
            InterstitialAd.load(
                this, MouseCursorApplication.getInterstitialAdId(), AdRequest.Builder().build(),
                InterstitialLoadCallback(this)
            )
            MobileAds.initialize(this, MenuActionHandler(1))
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(listOf("ABCDEF012345")).build()
            )
            adContainer = findViewById(R.id.ad_view_container)
            adView = AdView(this)
            adContainer!!.addView(adView)
            adContainer!!.viewTreeObserver.addOnGlobalLayoutListener(GradientLayoutListener(this))
        }

        // The back arrow finishes directly, without the interstitial path the other pad screens
        // use.
        binding.header.ivBack.setOnClickListener { finish() }
        binding.header.tvTitle.text = getString(R.string.mouse_pad_gradient_color)

        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        // Defaults are the theme's two gradient colours. BackgroundColor1 is shared with the
        // solid-colour screen.
        startColor = prefs.getInt("BackgroundColor1", ThemeColors.getGradientStartColor(this))
        endColor = prefs.getInt("BackgroundColor2", ThemeColors.getGradientEndColor(this))
        showColors()
        // Matches the initial true of isStartColorSelected.
        binding.startColorView.isSelected = true
        binding.startColorView.setOnClickListener(HomeSettingsClickListener(this, 2))
        binding.endColorView.setOnClickListener(MenuClickListener(this, 2))
        binding.tvToggle.setOnClickListener(SettingsClickListener(this, 1))
        binding.ivDone.setOnClickListener(PermissionClickListener(this, 2))

        val colorModel = ColorPickerModel()
        ColorPickerLinker.link(colorModel, binding.hueSeekBar, binding.saturationSeekBar)
        val pickerColor = HslColor()
        // The picker opens on the start colour because start is selected first. Switching ends
        // does not move the picker.
        ColorConverter.set(pickerColor, startColor)
        colorModel.setColor(pickerColor)
        colorModel.listeners.add(object : ColorPicker.OnColorChangedListener {
            override fun onColorChanged(picker: ColorPicker, colorObj: Color, colorId: Int) {
                val color = ColorConverter.toInt(colorObj as HslColor)
                // Only the selected end changes. Nothing is written to preferences here.
                if (isStartColorSelected) startColor = color else endColor = color
                showColors()
            }
        })
    }

    /** Both swatches and the preview, top to bottom from start to end. */
    fun showColors() {
        binding.startColorFill.setBackgroundColor(startColor)
        binding.endColorFill.setBackgroundColor(endColor)
        // TOP_BOTTOM puts startColor at the top and endColor at the bottom.
        binding.gradientPreview.background =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
    }

    companion object {
        const val staticValue = 0
    }
}
