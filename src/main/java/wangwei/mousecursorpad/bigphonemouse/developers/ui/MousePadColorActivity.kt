package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import app.callbacks.AdLayoutListener
import app.callbacks.ColorActivityCallback
import app.callbacks.ColorSelectionListener
import app.callbacks.InterstitialLoadCallback

import bindings.MousePadColorActivityBinding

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

import theme.ThemeColors

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R

/** One solid pad colour: a picked colour is stored as background type 0 and sent to a running pad. */
class MousePadColorActivity : AppCompatActivity() {
    lateinit var mBinding: MousePadColorActivityBinding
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
        mBinding = MousePadColorActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The shimmer placeholder stands where the banner goes while it loads.
        mBinding.adPlaceholder.visibility = View.VISIBLE
        mBinding.adPlaceholder.startShimmer()
        // Offline, no ad is loaded, adView and adContainer stay null, and back leaves at once.
        if (MouseCursorApplication.isNetworkAvailable(applicationContext)) {
            MobileAds.initialize(this, ColorSelectionListener(0))
            InterstitialAd.load(
                this, MouseCursorApplication.getInterstitialAdId(), AdRequest.Builder().build(),
                InterstitialLoadCallback(this)
            )
            MobileAds.initialize(this, ColorActivityCallback())
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(listOf("ABCDEF012345")).build()
            )
            adContainer = findViewById(R.id.ad_view_container)
            adView = AdView(this)
            adContainer!!.addView(adView)
            // AdLayoutListener is called on every layout pass of the container.
            adContainer!!.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this))
        }

        // The back arrow takes the same ad-then-leave path as system back.
        mBinding.header.ivBack.setOnClickListener { onBackPressed() }
        mBinding.header.tvTitle.text = getString(R.string.mouse_pad_color)

        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        // With nothing stored, the theme's gradient start colour is the default.
        val stored = prefs.getInt("BackgroundColor1", ThemeColors.getGradientStartColor(this))
        mBinding.cardColorPreview.setCardBackgroundColor(stored)

        val colorModel = ColorPickerModel()
        ColorPickerLinker.link(colorModel, mBinding.hueSeekBar, mBinding.saturationSeekBar)
        val pickerColor = HslColor()
        // The picker starts at the stored colour converted to HSL.
        ColorConverter.set(pickerColor, stored)
        colorModel.setColor(pickerColor)
        // Every change is applied at once. Type 0 makes the pad use this solid colour, and
        // BackgroundColor1 is also the gradient's start.
        colorModel.listeners.add(object : ColorPicker.OnColorChangedListener {
            override fun onColorChanged(picker: ColorPicker, colorObj: Color, colorId: Int) {
                val color = ColorConverter.toInt(colorObj as HslColor)
                mBinding.cardColorPreview.setCardBackgroundColor(color)
                // commit rather than apply, so the values are written before the broadcast makes
                // the pad re-read them.
                prefs.edit().putInt("BackgroundType", 0).putInt("BackgroundColor1", color).commit()
                MousePadSettingActivity.sendTouchpadSettingsBroadcast(this@MousePadColorActivity)
            }
        })
    }

    override fun onBackPressed() {
        MousePadSettingActivity.leaveAfterAd(this, interstitialAd)
    }

    companion object {
        const val initMarker = 0
    }
}
