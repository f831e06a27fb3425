/*
 * Edits the mouse cursor's image, size, opacity, colour and speed. Each value is stored as an int
 * or float in the app's private SharedPreferences under the keys "CursorResource", "CursorSize",
 * "CursorOpacity", "CursorColor" and "CursorSpeed". onCreate reads every saved value to set its
 * control and the preview image, then attaches a listener that commits the new value and refreshes
 * the preview. Image, size, opacity and colour changes then call sendCursorSettingsBroadcast;
 * speed changes are only saved. With a network, ads are loaded, and leaving the screen is delayed
 * so an interstitial can be shown.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener

import androidx.appcompat.app.AppCompatActivity

import adapters.MouseCursorAdapter

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd

import app.callbacks.ClickDispatcher
import callbacks.CursorInterstitialCallback
import callbacks.LayoutReadyListener
import callbacks.MenuActionHandler

import colorconvert.ColorConverter
import colorgroup.ColorPickerModel
import colorlink.ColorPickerLinker
import color.model.Color
import color.model.HslColor
import colorpicker.ColorPicker

import databinding.MouseCursorSettingBinding

import theme.ThemeColors
import utils.DeviceUtils
import utils.screenWidth

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService

class MouseCursorSettingActivity : AppCompatActivity() {
    /**
     * Starts as null, and onBackPressed shows it only when something has assigned it.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    lateinit var mouseCursorAdapter: MouseCursorAdapter
    lateinit var binding: MouseCursorSettingBinding

    @JvmField
    var adLoaded: Boolean = false
    /**
     * This field and adView are set only inside the network branch of onCreate, so reading them
     * after an offline start throws UninitializedPropertyAccessException.
     */
    lateinit var adViewContainer: FrameLayout
    lateinit var adView: AdView
    /**
     * Starts at 0 from defaultValue and is replaced in onCreate by the saved speed, which defaults
     * to 2f.
     */
    var cursorSpeed: Float = defaultValue.toFloat()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MouseCursorSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()

        // Interstitial and banner ad configuration
        if (MouseCursorApplication.isNetworkAvailable(applicationContext)) {
            MobileAds.initialize(this, MenuActionHandler(0))
            val request = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                MouseCursorApplication.getInterstitialAdId(),
                request,
                CursorInterstitialCallback(this)
            )

            MobileAds.initialize(this) {}
            val testDeviceIds = listOf("ABCDEF012345")
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)

            adViewContainer = findViewById<View>(R.id.ad_view_container) as FrameLayout

            adView = AdView(this)
            adViewContainer.addView(adView)

            // Registers LayoutReadyListener to run once the container has been laid out, so it
            // runs after the AdView is added.
            val vto = adViewContainer.viewTreeObserver
            vto.addOnGlobalLayoutListener(LayoutReadyListener(this, 0))
        }

        binding.header.ivBack.setOnClickListener(ClickDispatcher(this, 1))

        binding.header.tvTitle.text = getString(R.string.mouse_cursor_setting)

        // Shows the saved drawable id, or mouse_cursor_1 when nothing has been saved yet.
        binding.ivCursorPreview.setImageResource(
            getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt("CursorResource", R.drawable.mouse_cursor_1)
        )

        // The adapter shows the drawables in the order they are added here, and its click callback
        // hands back one of these ids.
        val cursorMenu = ArrayList<Int>()
        cursorMenu.add(R.drawable.mouse_cursor_1)
        cursorMenu.add(R.drawable.mouse_cursor_2)
        cursorMenu.add(R.drawable.mouse_cursor_3)
        cursorMenu.add(R.drawable.mouse_cursor_4)
        cursorMenu.add(R.drawable.mouse_cursor_5)
        cursorMenu.add(R.drawable.mouse_cursor_6)
        cursorMenu.add(R.drawable.mouse_cursor_7)
        cursorMenu.add(R.drawable.mouse_cursor_8)
        cursorMenu.add(R.drawable.mouse_cursor_9)
        cursorMenu.add(R.drawable.mouse_cursor_10)

        // commit writes synchronously, so the new id is stored before the broadcast goes out.
        // notifyDataSetChanged redraws every row, which lets the adapter restyle both the old and
        // the new selection.
        mouseCursorAdapter = MouseCursorAdapter(this, cursorMenu) { pos, item ->
            val editor = getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
            editor.putInt("CursorResource", item)
            editor.commit()
            binding.ivCursorPreview.setImageResource(item)
            mouseCursorAdapter.notifyDataSetChanged()
            sendCursorSettingsBroadcast(this)
        }
        binding.rvMouseCursor.adapter = mouseCursorAdapter

        // The size is a percentage, with 40 when unset, and the label shows it followed by "%".
        binding.progressCursorSize.progress = getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt("CursorSize", 40)
        binding.tvCursorSize.text = binding.progressCursorSize.progress.toString() + "%"

        // This is a var because the size listener below captures and reassigns it.
        var widthHeight = applicationContext.getSharedPreferences(
            applicationContext.packageName, Context.MODE_PRIVATE).getInt("CursorSize", 40)


        // The preview side is screenWidth / 50 + size * 2 pixels, using integer division. For
        // example, a width of 1080 and a size of 40 give 21 + 80 = 101 px on both sides.
        binding.ivCursorPreview.layoutParams.height = screenWidth / 50 + widthHeight * 2
        binding.ivCursorPreview.layoutParams.width = screenWidth / 50 + widthHeight * 2
        binding.ivCursorPreview.requestLayout()

        binding.progressCursorSize.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val editor = getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
                editor.putInt("CursorSize", progress)
                editor.commit()

                binding.tvCursorSize.text = "$progress%"

                // Re-reads the value committed just above, so it always equals progress.
                widthHeight = applicationContext.getSharedPreferences(
                    applicationContext.packageName, Context.MODE_PRIVATE).getInt("CursorSize", 40)

                binding.ivCursorPreview.layoutParams.height =
                    screenWidth / 50 + widthHeight * 2
                binding.ivCursorPreview.layoutParams.width =
                    screenWidth / 50 + widthHeight * 2
                binding.ivCursorPreview.requestLayout()
                sendCursorSettingsBroadcast(this@MouseCursorSettingActivity)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Opacity is stored as an alpha value from 0 to 255, and 255 (fully opaque) is used when
        // unset.
        binding.progressCursorOpacity.progress = getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt("CursorOpacity", 255)

        // Integer maths truncates the percentage. For example, 128 gives 12800 / 255 = 50.
        val percentage = 100 * binding.progressCursorOpacity.progress / 255
        binding.tvCursorOpacity.text = "$percentage%"

        // Maps the 0 to 255 progress value onto the view's 0f to 1f alpha range.
        binding.ivCursorPreview.setAlpha(binding.progressCursorOpacity.progress.toFloat() / 255f)
        binding.progressCursorOpacity.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val editor = getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
                editor.putInt("CursorOpacity", progress)
                editor.commit()
                binding.ivCursorPreview.setAlpha(progress.toFloat() / 255f)

                binding.tvCursorOpacity.text = "${(progress * 100) / 255}%"
                sendCursorSettingsBroadcast(this@MouseCursorSettingActivity)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The card and the preview tint both use the saved colour, falling back to the theme's
        // gradient start colour.
        binding.cardCursorColor.setCardBackgroundColor(
            getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt(
                "CursorColor",
                ThemeColors.getGradientStartColor(this)
            )
        )
        binding.ivCursorPreview.setColorFilter(
            getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt(
                "CursorColor",
                ThemeColors.getGradientStartColor(this)
            )
        )

        val colorModel = ColorPickerModel()
        // Ties the model to the two seek bars, so moving either one changes the model's colour and
        // fires its listeners.
        ColorPickerLinker.link(colorModel, binding.hueSeekBar, binding.hueSeekBarsaturation)

        val pickerColor = HslColor()
        // Converts the saved int colour to HSL, so the picker starts at the colour that is already
        // in use.
        ColorConverter.set(
            pickerColor,
            getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt(
                "CursorColor",
                ThemeColors.getGradientStartColor(this)
            )
        )
        colorModel.setColor(pickerColor)
        // Every colour change updates the card swatch, saves the int form, tints the preview and
        // notifies the service.
        colorModel.listeners.add(object : ColorPicker.OnColorChangedListener {
            override fun onColorChanged(picker: ColorPicker, colorObj: Color, colorId: Int) {
                val color = colorObj as HslColor
                binding.cardCursorColor.setCardBackgroundColor(ColorConverter.toInt(color))
                val editor = getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
                editor.putInt("CursorColor", ColorConverter.toInt(color))
                editor.commit()
                binding.ivCursorPreview.setColorFilter(ColorConverter.toInt(color))
                sendCursorSettingsBroadcast(this@MouseCursorSettingActivity)
            }
        })

        // Speed is stored as a float, but the seek bar only holds ints. A saved 2.5 would show as
        // progress 2 while the label reads "2.5", and the listener only writes whole numbers.
        cursorSpeed = getSharedPreferences(packageName, Context.MODE_PRIVATE).getFloat("CursorSpeed", 2f)
        binding.progressCursorSpeed.progress = cursorSpeed.toInt()
        binding.tvCursorSpeed.text = cursorSpeed.toString()
        binding.progressCursorSpeed.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Speed changes are committed without a broadcast.
                cursorSpeed = progress.toFloat()
                binding.tvCursorSpeed.text = cursorSpeed.toString()

                val editor = getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
                editor.putFloat("CursorSpeed", cursorSpeed)
                editor.commit()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * When the network is available, a loading dialog appears, and after 2000 ms the screen closes
     * and any loaded interstitial is shown. Offline, the activity finishes at once.
     */
    override fun onBackPressed() {
        if (MouseCursorApplication.isNetworkAvailable(applicationContext)) {
            MouseCursorApplication.showLoadingDialog(this)
            // Leave after a short delay, then show the interstitial if one was loaded
            Handler().postDelayed({
                super.onBackPressed()
                finish()
                interstitialAd?.show(this)
            }, 2000)
        } else finish()
    }

    companion object {
        const val defaultValue = 0

        /**
         * Sends the "ACTION_MOUSE_PAD_CURSOR_SETTINGS" broadcast only when the "MousePadSwitch"
         * preference is true and the accessibility service is enabled, and otherwise does nothing.
         * The intent carries no extras, so receivers have to read the new values from the same
         * preferences.
         */
        fun sendCursorSettingsBroadcast(context: MouseCursorSettingActivity) {
            val isEnabled = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean("MousePadSwitch", false)
            if (isEnabled &&
                DeviceUtils.isServiceEnabled(
                    context,
                    MouseCursorPadAccessibilityService::class.java
                )
            ) {
                context.sendBroadcast(Intent("ACTION_MOUSE_PAD_CURSOR_SETTINGS"))
            }
        }
    }
}
