/*
 * Lists thirteen bundled click sounds, lets the user preview them and saves the chosen one under
 * the "ClickSound" key in preferences named after the package, then closes. onCreate builds the
 * layout and starts a shimmer placeholder. When a network is available it also loads an
 * interstitial and places a programmatic banner AdView in ad_view_container. The adapter gets
 * three callbacks: select (save and finish), play (swap in a new player for the tapped resource)
 * and stop. All of them share the one mediaPlayer field, which onDestroy releases.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.ContentResolver
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.interstitial.InterstitialAd

import adapters.MousePadClickSoundAdapter

import app.callbacks.ClickSoundCompletionListener
import app.callbacks.ClickSoundInterstitialLoadCallback
import app.callbacks.ClickSoundLayoutListener
import app.callbacks.TypedSoundActivityCallback

import com.google.android.gms.ads.MobileAds

import databinding.ActivityMousePadClickSoundBinding

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.RequestConfiguration

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R

class MousePadClickSoundActivity : AppCompatActivity() {
    companion object {
        const val defaultValue: Int = 0

        /** The end of a delayed back press: leave, then show the interstitial if one was loaded. */
        @JvmStatic
        fun finishAfterAd(activity: MousePadClickSoundActivity) {
            activity.finish()
            // With the safe call, a null interstitialAd (no ad loaded) just leaves the activity
            // finished.
            activity.interstitialAd?.show(activity)
        }
    }

    lateinit var mBinding: ActivityMousePadClickSoundBinding
    lateinit var mMousePadClickSoundAdapter: MousePadClickSoundAdapter
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var bannerAdView: AdView? = null
    @JvmField
    var adViewContainer: FrameLayout? = null
    @JvmField
    var adLoaded = false

    override fun onBackPressed() {
        // Only the online path waits 2000 ms and tries the interstitial; offline the screen closes
        // at once with no ad.
        if (MouseCursorApplication.isNetworkAvailable(applicationContext)) {
            MouseCursorApplication.showLoadingDialog(this)
            MouseCursorApplication.progressDialog!!.dismiss()

            // Leave the screen and show the interstitial after a short delay
            Handler().postDelayed({
                // Inside the lambda this still means the superclass handler, and it runs only once
                // the delay has passed.
                super.onBackPressed()
                finish()
                interstitialAd?.show(this)
            }, 2000)
        } else {
            finish()
        }
    }

    /**
     * Starts as an idle player so that the first release() in the play callback and the isPlaying
     * checks always have an object to act on.
     */
    var mediaPlayer = MediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMousePadClickSoundBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.shimmerLayout.visibility = View.VISIBLE
        mBinding.shimmerLayout.startShimmer()

        if (MouseCursorApplication.isNetworkAvailable(applicationContext)) {
            MobileAds.initialize(this@MousePadClickSoundActivity, TypedSoundActivityCallback(0))
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                MouseCursorApplication.getInterstitialAdId(),
                adRequest,
                (ClickSoundInterstitialLoadCallback(this@MousePadClickSoundActivity))
            )

            MobileAds.initialize(this@MousePadClickSoundActivity, TypedSoundActivityCallback(0))

            val deviceIds = ArrayList<String>()
            val testDeviceIds = listOf("ABCDEF012345")
            deviceIds.clear()
            deviceIds.addAll(testDeviceIds)
            // Marks the listed device ids as test devices for later ad requests.
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build())

            // Initialize ad view
            adViewContainer = findViewById<View>(R.id.ad_view_container) as FrameLayout
            // The banner is created in code and added to the container, so the XML layout holds
            // only the empty FrameLayout.
            bannerAdView = AdView(this)
            adViewContainer!!.addView(bannerAdView)



            // Registered after the AdView is attached, so the listener sees the container with its
            // child once layout passes run.
            adViewContainer!!.viewTreeObserver.addOnGlobalLayoutListener(
                ClickSoundLayoutListener(
                    this@MousePadClickSoundActivity
                )
            )
        }

        (mBinding.header.ivBack as ImageView).setOnClickListener { finish() }
        (mBinding.header.tvTitle as TextView).text = getString(R.string.mouse_pad_sound)
        // List order fixes the row order; each entry is the integer id of a raw resource.
        val soundResIds = arrayListOf(
            R.raw.ic_click_sound_1,
            R.raw.ic_click_sound_2,
            R.raw.ic_click_sound_3,
            R.raw.ic_click_sound_4,
            R.raw.ic_click_sound_5,
            R.raw.ic_click_sound_6,
            R.raw.ic_click_sound_7,
            R.raw.ic_click_sound_8,
            R.raw.ic_click_sound_9,
            R.raw.ic_click_sound_10,
            R.raw.ic_click_sound_11,
            R.raw.ic_click_sound_12,
            R.raw.ic_click_sound_13
        )

        // Callbacks in order: select, play with a resource id, and stop.
        mMousePadClickSoundAdapter = MousePadClickSoundAdapter(
            this,
            soundResIds, { clickSound, _ ->
                val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // The stored int is whatever the adapter passes as clickSound; the second argument
                // is ignored.
                editor.putInt("ClickSound", clickSound)
                // commit() writes synchronously, so the value is on disk before finish() runs.
                editor.commit()
                finish()
            }, {
                // Releases the current player, playing or finished, before it is replaced.
                mediaPlayer.release()

                mediaPlayer = MediaPlayer.create(
                    this, Uri.parse(
                        ContentResolver.SCHEME_ANDROID_RESOURCE + "://${packageName}/${it}"
                    )
                )

                mediaPlayer.start()
                mediaPlayer.setOnCompletionListener(
                    ClickSoundCompletionListener(
                        this@MousePadClickSoundActivity
                    )
                )

            }, {
                // A player that has already finished is left as it is; the next play or onDestroy
                // releases it.
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.release()
                    // A released player can no longer be asked isPlaying, so a fresh one stands in.
                    mediaPlayer = MediaPlayer()
                }
            }
        )
        mBinding.rvSound.layoutManager = LinearLayoutManager(this)
        mBinding.rvSound.adapter = mMousePadClickSoundAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selection is held on the adapter's companion and so outlives this activity; -1 stops
        // a stale row from showing as selected the next time the screen opens.
        MousePadClickSoundAdapter.selectedPosition = -1
        if (mediaPlayer.isPlaying) {
            mediaPlayer.start()
        }
        // After release the player must not be used again; this screen builds no new one after it.
        mediaPlayer.release()
    }
}
