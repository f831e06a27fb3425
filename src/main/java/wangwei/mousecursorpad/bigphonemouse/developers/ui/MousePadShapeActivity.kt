/*
 * Lets the user pick one of four mouse pad shapes, previews the choice, and saves its index in
 * shared preferences under "MousePadShapePosition". onCreate starts the shimmer, loads an
 * interstitial and a banner ad only when the network is available, and builds the shape list. The
 * list's click callback writes the static shapePosition and swaps the visible preview. onResume
 * reloads the saved index and paints all four previews with the background chosen by
 * "BackgroundType". Tapping done saves shapePosition and then runs ActionRunnable.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import adapter.MousePadShapeAdapter
import androidx.activity.ActionRunnable
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import callbacks.ShapeInterstitialCallback
import callbacks.ShapeLayoutListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.imageview.ShapeableImageView
import databinding.ActivityMousePadShapeBinding
import theme.ThemeColors
import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R

/**
 * The selected index lives in the companion's static shapePosition, so it outlives any one
 * instance of this activity.
 */
class MousePadShapeActivity : AppCompatActivity() {
    /**
     * Assigned only inside the network branch of onCreate, so it stays null when the device is
     * offline.
     */
    @JvmField
    var adContainer: FrameLayout? = null
    @JvmField
    var adShown = false

    /**
     * Nothing in this class assigns it, so it is null until set from outside through this public
     * field.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * Created only when the network is available; this activity is passed to ShapeLayoutListener
     * so the listener can reach this field.
     */
    @JvmField
    var adView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMousePadShapeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.shimmerLayout.setVisibility(View.VISIBLE)
        binding.shimmerLayout.startShimmer()
        val mContext: Context = applicationContext
        // Offline, the ad setup is skipped entirely and adContainer and adView stay null, so any
        // code using them has to handle null.
        if (MouseCursorApplication.isNetworkAvailable(mContext)) {
            MobileAds.initialize(this) { }
            val adRequestBuilder = AdRequest.Builder()
            val adRequest = AdRequest(adRequestBuilder)
            // The load result arrives asynchronously in ShapeInterstitialCallback, which gets this
            // activity as its target.
            InterstitialAd.load(
                this,
                MouseCursorApplication.getInterstitialAdId(),
                adRequest,
                ShapeInterstitialCallback(this)
            )

            MobileAds.initialize(this) { }
            val testDeviceIds = ArrayList(listOf("ABCDEF012345"))
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
            // The cast throws ClassCastException if the layout's ad_view_container is not a
            // FrameLayout.
            adContainer = findViewById<View>(R.id.ad_view_container) as FrameLayout
            adView = AdView(this)
            adContainer!!.addView(adView)
            // Register a global layout listener to detect when the activity's layout is ready
            adContainer!!.viewTreeObserver.addOnGlobalLayoutListener(ShapeLayoutListener(this))
        }

        binding.header.ivBack.setOnClickListener { finish() }

        binding.header.tvTitle.text = getString(R.string.mouse_pad_shape)
        val sharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // A default of 1 means the second shape is shown when nothing has been saved yet.
        shapePosition = sharedPreferences.getInt("MousePadShapePosition", 1)
        mMousePadShapeAdapter = MousePadShapeAdapter(this, shapeDrawables) { position: Int ->
            shapePosition = position
            // An index outside 0..3 matches no branch and leaves the current preview visibility
            // unchanged.
            when (shapePosition) {
                0 -> showSelectedShape(binding.ivShape1)
                1 -> showSelectedShape(binding.ivShape2)
                2 -> showSelectedShape(binding.ivShape3)
                3 -> showSelectedShape(binding.ivShape4)
            }
            // Rebinds every row after each selection, not only the two rows whose state changed.
            mMousePadShapeAdapter.notifyDataSetChanged()
        }
        binding.rvShape.adapter = mMousePadShapeAdapter
        // With a cache of four, all item views are kept once created and are not rebound when they
        // scroll back into view.
        binding.rvShape.setItemViewCacheSize(shapeDrawables.size)
        binding.ivDone.setOnClickListener {
            // Keep the chosen shape so it is restored on the next start
            val preferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
            // The choice is persisted only here, and apply writes in the background. If the user
            // leaves with back after picking shape 3, shapePosition stays 2 in memory until
            // onResume reloads the saved value.
            preferences.edit().putInt("MousePadShapePosition", shapePosition).apply()
            ActionRunnable(this, 6).run()
        }
    }

    companion object {
        /**
         * Static and shared: it is written by onCreate, onResume and the adapter callback.
         */
        @JvmField
        var shapePosition = 1

        /**
         * The getter builds a new list on every access. Index 0..3 maps to btn_shape_1..4,
         * matching ivShape1..ivShape4 and the positions saved in preferences.
         */
        @JvmStatic
        val shapeDrawables: ArrayList<Int>
            get() {
                val list = ArrayList<Int>()
                list.add(R.drawable.btn_shape_1_selector)
                list.add(R.drawable.btn_shape_2_selector)
                list.add(R.drawable.btn_shape_3_selector)
                list.add(R.drawable.btn_shape_4_selector)
                return list
            }
    }

    lateinit var mMousePadShapeAdapter: MousePadShapeAdapter
    lateinit var binding: ActivityMousePadShapeBinding
    override fun onResume() {
        super.onResume()
        val sharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Rereading the value makes the preview match what was saved, even if a click changed
        // shapePosition without pressing done.
        shapePosition = sharedPreferences.getInt("MousePadShapePosition", 1)
        when (shapePosition) {

            0 -> showSelectedShape(binding.ivShape1)
            1 -> showSelectedShape(binding.ivShape2)
            2 -> showSelectedShape(binding.ivShape3)
            3 -> showSelectedShape(binding.ivShape4)
        }

        val sharedPreferencesss = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val editorrrr = sharedPreferencesss.edit()
        // Values 0 and 1 draw gradients, 2 draws a drawable resource and 3 draws an image URI. Any
        // other value matches no branch, so the previews keep whatever they showed before.
        when (sharedPreferencesss.getInt("BackgroundType", 0)) {
            0 -> {
                // Clearing the image resource leaves only the background visible, so a picture
                // from types 2 or 3 does not cover the gradient.
                binding.ivShape1.setImageResource(0)
                binding.ivShape2.setImageResource(0)
                binding.ivShape3.setImageResource(0)
                binding.ivShape4.setImageResource(0)
                // Both ends read BackgroundColor1, so this type renders as one flat colour.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        // Start color
                        sharedPreferencesss.getInt(
                            "BackgroundColor1",
                            ThemeColors.getGradientStartColor(
                                applicationContext
                            )
                        ),
                        // End color
                        sharedPreferencesss.getInt(
                            "BackgroundColor1",
                            ThemeColors.getGradientStartColor(
                                applicationContext
                            )
                        )
                    )
                )
                binding.ivShape1.background = gradientDrawable
                binding.ivShape2.background = gradientDrawable
                binding.ivShape3.background = gradientDrawable
                binding.ivShape4.background = gradientDrawable
            }

            1 -> {
                binding.ivShape1.setImageResource(0)
                binding.ivShape2.setImageResource(0)
                binding.ivShape3.setImageResource(0)
                binding.ivShape4.setImageResource(0)
                // Top-to-bottom gradient from BackgroundColor1 to BackgroundColor2, with the
                // theme's start and end colours used when either value is unset.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        // Start color
                        sharedPreferencesss.getInt(
                            "BackgroundColor1",
                            ThemeColors.getGradientStartColor(
                                applicationContext
                            )
                        ),
                        // End color
                        sharedPreferencesss.getInt(
                            "BackgroundColor2",
                            ThemeColors.getGradientEndColor(
                                applicationContext
                            )
                        )
                    )
                )
                // One GradientDrawable instance is shared by all four previews.
                binding.ivShape1.background = gradientDrawable
                binding.ivShape2.background = gradientDrawable
                binding.ivShape3.background = gradientDrawable
                binding.ivShape4.background = gradientDrawable
            }

            3 -> {
                // Backgrounds are removed so a gradient left over from types 0 or 1 does not show
                // around the image.
                binding.ivShape1.background = null
                binding.ivShape2.background = null
                binding.ivShape3.background = null
                binding.ivShape4.background = null
                // The URI is read again from preferences for each preview; every view receives the
                // same BgPath string.
                binding.ivShape1.setImageURI(
                    Uri.parse(
                        sharedPreferencesss.getString(
                            "BgPath", ""
                        ).toString()
                    )
                )
                binding.ivShape2.setImageURI(
                    Uri.parse(
                        sharedPreferencesss.getString(
                            "BgPath", ""
                        ).toString()
                    )
                )
                binding.ivShape3.setImageURI(
                    Uri.parse(
                        sharedPreferencesss.getString(
                            "BgPath", ""
                        ).toString()
                    )
                )
                binding.ivShape4.setImageURI(
                    Uri.parse(
                        sharedPreferencesss.getString(
                            "BgPath", ""
                        ).toString()
                    )
                )
            }

            2 -> {
                // Backgrounds are cleared for the same reason as in type 3, then each preview gets
                // the drawable id stored under BgResource.
                binding.ivShape1.background = null
                binding.ivShape2.background = null
                binding.ivShape3.background = null
                binding.ivShape4.background = null
                // A missing BgResource falls back to ic_bg_1.
                binding.ivShape1.setImageResource(
                    sharedPreferencesss.getInt(
                        "BgResource",
                        R.drawable.ic_bg_1
                    )
                )
                binding.ivShape2.setImageResource(
                    sharedPreferencesss.getInt(
                        "BgResource",
                        R.drawable.ic_bg_1
                    )
                )
                binding.ivShape3.setImageResource(
                    sharedPreferencesss.getInt(
                        "BgResource",
                        R.drawable.ic_bg_1
                    )
                )
                binding.ivShape4.setImageResource(
                    sharedPreferencesss.getInt(
                        "BgResource",
                        R.drawable.ic_bg_1
                    )
                )
            }
        }
    }

    /**
     * Hides all four previews and then shows only the view passed in. Passing any view other than
     * the four leaves every preview hidden.
     */
    fun showSelectedShape(shapeableImageView: ShapeableImageView) {
        binding.ivShape1.visibility = View.GONE
        binding.ivShape2.visibility = View.GONE
        binding.ivShape3.visibility = View.GONE
        binding.ivShape4.visibility = View.GONE
        shapeableImageView.visibility = View.VISIBLE

    }

}
