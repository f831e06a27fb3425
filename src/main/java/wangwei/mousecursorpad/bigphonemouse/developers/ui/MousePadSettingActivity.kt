package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener

import androidx.appcompat.app.AppCompatActivity

import app.callbacks.ClickDispatcher
import app.callbacks.HomeSettingsClickListener
import app.callbacks.MenuClickListener
import app.callbacks.PermissionClickListener
import app.callbacks.SettingsClickListener
import app.mousepad.MousePadClickListener
import callbacks.MenuActionHandler
import callbacks.PadInterstitialCallback
import callbacks.PadSettingActionHandler
import callbacks.PadSettingLayoutListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd

import databinding.ActivityMousePadSettingBinding

import utils.DeviceUtils

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService

/** The pad settings: click vibration and sound, pad size and opacity, and the way to each pad screen. */
class MousePadSettingActivity : AppCompatActivity() {
    lateinit var binding: ActivityMousePadSettingBinding
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var adLoaded = false
    lateinit var adContainer: FrameLayout
    lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMousePadSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.adLoadingView.visibility = View.VISIBLE
        binding.adLoadingView.startShimmer()
        if (MouseCursorApplication.isNetworkAvailable(applicationContext)) {
            MobileAds.initialize(this, PadSettingActionHandler())
            InterstitialAd.load(
                this, MouseCursorApplication.getInterstitialAdId(), AdRequest.Builder().build(),
                PadInterstitialCallback(this)
            )
            MobileAds.initialize(this, MenuActionHandler(2))
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(listOf("ABCDEF012345")).build()
            )
            adContainer = findViewById(R.id.ad_view_container)
            adView = AdView(this)
            adContainer.addView(adView)
            adContainer.viewTreeObserver.addOnGlobalLayoutListener(PadSettingLayoutListener(this))
        }

        binding.header.ivBack.setOnClickListener { onBackPressed() }
        binding.header.tvTitle.text = getString(R.string.mouse_pad_setting)

        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        // Both click options default to on when nothing is stored.
        binding.clickVibrateSwitch.isSelected = prefs.getBoolean("IsClickVibrate", true)
        binding.clickSoundSwitch.isSelected = prefs.getBoolean("IsClickSound", true)
        binding.clickVibrateSwitch.setOnClickListener(ClickDispatcher(this, 3))
        binding.clickSoundSwitch.setOnClickListener(SettingsClickListener(this, 2))
        binding.btnShape.setOnClickListener(MousePadClickListener(this, 2))
        binding.btnBackground.setOnClickListener(MenuClickListener(this, 3))
        binding.btnColor.setOnClickListener {
            // With SINGLE_TOP, a tap while the colour screen is already on top reuses it instead
            // of stacking another one.
            startActivity(Intent(this, MousePadColorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
        binding.btnGradient.setOnClickListener(HomeSettingsClickListener(this, 3))
        binding.btnClickSound.setOnClickListener(PermissionClickListener(this, 3))

        // The service draws the pad 5 × MousePadSize px square and with alpha MousePadOpacity / 255.
        binding.progressPadSize.progress = prefs.getInt("MousePadSize", 60)
        // The size is shown as the raw bar value with a percent sign; the default is 60.
        binding.tvPadSize.text = "${binding.progressPadSize.progress}%"
        // The stored values are set before the listeners are attached, so the initial values are
        // neither committed again nor broadcast.
        binding.progressPadSize.setOnSeekBarChangeListener(onProgress { progress ->
            prefs.edit().putInt("MousePadSize", progress).commit()
            binding.tvPadSize.text = "$progress%"
        })
        binding.progressPadOpacity.progress = prefs.getInt("MousePadOpacity", 255)
        // Opacity runs 0 to 255 and is shown as a whole percent, for example 128 gives 100 × 128 /
        // 255 = 50%.
        binding.tvPadOpacity.text = "${100 * binding.progressPadOpacity.progress / 255}%"
        binding.progressPadOpacity.setOnSeekBarChangeListener(onProgress { progress ->
            prefs.edit().putInt("MousePadOpacity", progress).commit()
            binding.tvPadOpacity.text = "${100 * progress / 255}%"
        })
    }

    /** A bar listener that runs store, then sends the pad settings to a running pad. */
    private fun onProgress(store: (Int) -> Unit) = object : OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // This runs on every change, drags included and whatever fromUser is, so each step
            // commits and broadcasts.
            store(progress)
            sendTouchpadSettingsBroadcast(this@MousePadSettingActivity)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    override fun onBackPressed() {
        leaveAfterAd(this, interstitialAd)
    }

    companion object {
        const val staticValue = 0

        /** Tells a running pad (switch on, accessibility service enabled) to re-read its settings. */
        @JvmStatic
        fun sendTouchpadSettingsBroadcast(context: Context) {
            // The stored switch must be on and the accessibility service enabled; otherwise
            // nothing is sent.
            val isEnabled = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .getBoolean("MousePadSwitch", false)
            if (isEnabled && DeviceUtils.isServiceEnabled(context, MouseCursorPadAccessibilityService::class.java)) {
                // setPackage limits delivery to this app's receivers.
                context.sendBroadcast(Intent("ACTION_MOUSE_TOUCHPAD_SETTING").setPackage(context.packageName))
            }
        }

        /**
         * Online: shows the loading dialog, and after 2 s closes it, leaves and shows the interstitial
         * if one was loaded. Offline: leaves at once.
         */
        @JvmStatic
        fun leaveAfterAd(activity: AppCompatActivity, ad: InterstitialAd?) {
            if (!MouseCursorApplication.isNetworkAvailable(activity.applicationContext)) {
                activity.finish()
                return
            }
            // The dialog is not cancelable, so the user waits the full 2 s even when no ad was
            // loaded.
            MouseCursorApplication.showLoadingDialog(activity)
            // Posted on the main looper, so the dialog, finish and show all run on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({
                MouseCursorApplication.progressDialog?.dismiss()
                activity.finish()
                // Shown after finish with the same activity. With no loaded ad, leaving is all
                // that happens.
                ad?.show(activity)
            }, 2000)
        }
    }
}
