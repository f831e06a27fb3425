/*
 * Lets the user choose a mouse pad background from built-in drawables or from gallery photos
 * cropped into the cache, and previews it on four shape views. onCreate loads ads when a network
 * is available, attaches listeners to the buttons, and restores the saved background type, path
 * and resource from shared preferences into the companion fields. onResume shows only the shape at
 * the saved position and rebuilds the list. Tapping the first entry starts a gallery pick (request
 * 1000) that feeds UCrop, whose result (request 69) points the companion fields at the cropped
 * file; any other entry goes to BackgroundApplyTask behind a blocking progress dialog.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import adapter.BackgroundAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.callbacks.HomeSettingsClickListener
import app.callbacks.InterstitialLoadListener
import app.callbacks.MenuClickListener
import app.callbacks.PermissionClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.imageview.ShapeableImageView
import com.yalantis.ucrop.UCrop
import callbacks.BackgroundApplyTask
import callbacks.LayoutReadyListener
import callbacks.SettingsActionHandler
import databinding.ActivityBackgroundBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BackgroundModel
import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R
import java.io.File

class MousePadBackgroundActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityBackgroundBinding
    lateinit var mBackgroundAdapter: BackgroundAdapter
    /**
     * Index 0 is always the gallery tile. loadBackgrounds clears and refills the list, so calling
     * it on every resume never duplicates entries.
     */
    var backgroundList = ArrayList<BackgroundModel>()

    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var bannerAd: AdView? = null
    @JvmField
    var adContainer: FrameLayout? = null
    @JvmField
    var adLoaded = false

    /**
     * Adds the gallery tile plus 15 built-in drawables, for 16 fixed entries, then appends each
     * saved crop, which uses resource 0 and carries its file path.
     */
    fun loadBackgrounds() {
        backgroundList.clear()
        // This tile must stay first because the click callback treats position 0 as the gallery
        // button.
        backgroundList.add(BackgroundModel(true, "", R.drawable.btn_gallery))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_1))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_2))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_3))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_4))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_5))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_6))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_7))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_8))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_9))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_10))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_11))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_12))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_13))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_14))
        backgroundList.add(BackgroundModel(true, "", R.drawable.ic_bg_15))
        // onActivityResult writes crops into this same cache folder, and only its .png files are
        // listed.
        val wallPaperDirectory = File(cacheDir, getString(R.string.app_name))
        if (wallPaperDirectory.isDirectory) {
            val listFile = wallPaperDirectory.listFiles()
            // listFiles returns null if the folder cannot be read, so both the null case and the
            // empty case add nothing.
            if (listFile != null && listFile.isNotEmpty()) {
                // Files are taken in reverse listing order, but File.listFiles does not promise
                // any sort, so this does not guarantee newest first.
                for (i in listFile.indices.reversed()) {
                    val filePath = listFile[i].absolutePath
                    if (filePath.endsWith(".png")) {
                        backgroundList.add(BackgroundModel(false, filePath, 0))
                    }
                }
            }
        }
        mBackgroundAdapter =
            BackgroundAdapter(
                this,
                backgroundList,
            ) { position, backgroundModel ->

                if (position == 0) {
                    // The pick intent is wrapped in a chooser. Its request code 1000 is the one
                    // onActivityResult checks to start cropping.
                    val intent = Intent()
                    intent.setType("image/*")
                    intent.setAction(Intent.ACTION_PICK)
                    startActivityForResult(
                        Intent.createChooser(
                            intent,
                            "Select Picture"
                        ), 1000
                    )
                }else{
                    // The view is inflated with no parent. The cast further down requires the
                    // layout's root to be a LinearLayout, or it throws ClassCastException.
                    val inflate: View =
                        layoutInflater.inflate(R.layout.dialog_progress, null, false)
                            ?: throw NullPointerException("rootView")

                    val loader = AlertDialog.Builder(
                        this
                    ).create()

                    // Not cancelable, so the user cannot dismiss it. The same dialog instance is
                    // handed to BackgroundApplyTask.
                    loader.setCancelable(false)

                    // create() has already built the window, so it is non-null here. The
                    // transparent drawable shows only the progress layout.
                    loader.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                    // progress layout with horizontal spacing inside the dialog
                    loader.setView(inflate as LinearLayout, 40, 0, 40, 0)
                    loader.show()

                    // The task runs on the main dispatcher with the tapped entry, this activity
                    // and the loader.
                    CoroutineScope(Dispatchers.Main).launch {
                        BackgroundApplyTask(
                            backgroundModel,
                            this@MousePadBackgroundActivity,
                            loader
                        ).run()
                    }
                }


            }
        mBinding.rvBackground.adapter = mBackgroundAdapter
        // Sets the offscreen view cache to the list length, e.g. 16 with no crops, so that many
        // views are kept rather than rebound.
        mBinding.rvBackground.setItemViewCacheSize(backgroundList.size)
    }

    companion object {
        @JvmField
        var backgroundType: Int = 0
        @JvmField
        var bgResource: Int = -1
        @JvmField
        var bgPath: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            ActivityBackgroundBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.shimmerLayout.visibility = View.VISIBLE
        mBinding.shimmerLayout.startShimmer()
        // Without a network, no ads load and adContainer and bannerAd stay null.
        if(MouseCursorApplication.isNetworkAvailable(applicationContext)) {
            MobileAds.initialize(this@MousePadBackgroundActivity, SettingsActionHandler(1))

            val builder = AdRequest.Builder()
            val bannerRequest = builder.build()

            InterstitialAd.load(this@MousePadBackgroundActivity,
                MouseCursorApplication.getInterstitialAdId(),
                bannerRequest,
                InterstitialLoadListener(this@MousePadBackgroundActivity)
            )

            MobileAds.initialize(this@MousePadBackgroundActivity, SettingsActionHandler(1))
            val testDeviceIds = listOf("ABCDEF012345")
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            )
            // The banner view is added to the container with no size or unit set in this file. A
            // global layout listener is attached to the same container.
            adContainer = findViewById<View>(R.id.ad_view_container) as FrameLayout
            bannerAd = AdView(this)
            adContainer!!.addView(bannerAd)
            adContainer!!.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this@MousePadBackgroundActivity, 1))
        }
            mBinding.ivBack.setOnClickListener(
                HomeSettingsClickListener(
                    this@MousePadBackgroundActivity,
                    1,
                )
            )
            mBinding.ivDelete.setOnClickListener(MenuClickListener(this@MousePadBackgroundActivity, 1))
            // All reads use the preferences file named after the package. The edit() calls discard
            // their editors, so nothing is written here.
            val typePrefs = getSharedPreferences(packageName, MODE_PRIVATE)
            typePrefs.edit()
            backgroundType = typePrefs.getInt("BackgroundType", 0)
            val pathPrefs = getSharedPreferences(packageName, MODE_PRIVATE)
            pathPrefs.edit()
            bgPath = pathPrefs.getString("BgPath", "").toString()

            // Types 0 to 2 share the drawable branch, which falls back to ic_bg_1. Any other type
            // except 3 leaves the previews as the layout defines them.
            if (backgroundType == 0 || backgroundType == 1 || backgroundType == 2) {
                val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
                prefs.edit()
                bgResource = prefs.getInt("BgResource", R.drawable.ic_bg_1)
                mBinding.ivShape1.setImageResource(bgResource)
                mBinding.ivShape2.setImageResource(bgResource)
                mBinding.ivShape3.setImageResource(bgResource)
                mBinding.ivShape4.setImageResource(bgResource)
            } else if (backgroundType == 3) {
                // For type 3 the saved value is parsed as a Uri; after a crop it holds a plain
                // file path.
                mBinding.ivShape1.setImageURI(Uri.parse(bgPath))
                mBinding.ivShape2.setImageURI(Uri.parse(bgPath))
                mBinding.ivShape3.setImageURI(Uri.parse(bgPath))
                mBinding.ivShape4.setImageURI(Uri.parse(bgPath))
            }
            mBinding.ivDone.setOnClickListener(PermissionClickListener(this@MousePadBackgroundActivity, 1))
    }

    override fun onResume() {
        super.onResume()
        // The saved position defaults to 1, the second shape. Values outside 0 to 3 match no
        // branch and leave the shape visibility unchanged.
        val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        prefs.edit()
        val position = prefs.getInt("MousePadShapePosition", 1)
        when (position) {
            0 -> {
                showSelectedShape(mBinding.ivShape1)
            }

            1 -> {
                showSelectedShape(mBinding.ivShape2)
            }

            2 -> {
                showSelectedShape(mBinding.ivShape3)
            }

            3 -> {
                showSelectedShape(mBinding.ivShape4)
            }
        }
        // Android calls onActivityResult before onResume, so a crop saved there appears in the
        // list rebuilt here.
        loadBackgrounds()
    }

    /**
     * Hides all four previews and then shows the one passed in, so exactly one of them stays
     * visible.
     */
    fun showSelectedShape(view: ShapeableImageView) {
        mBinding.ivShape1.visibility = View.GONE
        mBinding.ivShape2.visibility = View.GONE
        mBinding.ivShape3.visibility = View.GONE
        mBinding.ivShape4.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val wallpaperDirectory = File(cacheDir, getString(R.string.app_name))
        // The folder is created before any result is handled, so the crop destination below has a
        // parent directory.
        if (!wallpaperDirectory.exists()) wallpaperDirectory.mkdirs()
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // image picked from the gallery
                1000 -> {
                    // data?.data!! throws if the picker returns no Uri. The output is named by the
                    // current millisecond time plus .png, the suffix loadBackgrounds filters on.
                    startCrop(
                        data?.data!!, Uri.fromFile(
                            File(
                                wallpaperDirectory.absolutePath,
                                "${System.currentTimeMillis()}.png"
                            )
                        )
                    )
                }

                // result of the UCrop screen
                69 -> {
                    // UCrop returns its result with request code 69.
                    backgroundType = 3
                    val output = UCrop.getOutput(data!!)!!
                    // Stores the file path instead of a Uri string. These companion values are not
                    // written to preferences here, and bgResource 0 marks that no drawable is in
                    // use.
                    bgPath = output.path!!
                    mBinding.ivShape1.setImageURI(
                        output
                    )
                    mBinding.ivShape2.setImageURI(
                        output
                    )
                    mBinding.ivShape3.setImageURI(
                        output
                    )
                    mBinding.ivShape4.setImageURI(
                        output
                    )
                    bgResource = 0
                    // Only the adapter is refreshed here. The list gets the new file when onResume
                    // calls loadBackgrounds.
                    mBackgroundAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sets JPEG quality 90, the crop screen's colors and title, and keeps the source image's
     * aspect ratio. start(this) sends the result back to onActivityResult.
     */
    private fun startCrop(uri: Uri, destinationUri: Uri) {

        val options = UCrop.Options()
        options.setCompressionQuality(90)

        options.setToolbarColor(
            ContextCompat.getColor(
                this, R.color.black
            )
        )
        options.setStatusBarColor(
            ContextCompat.getColor(
                this, R.color.BackgroundColor
            )
        )
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white))
        options.setActiveControlsWidgetColor(
            ContextCompat.getColor(
                this, R.color.BackgroundColor
            )
        )
        options.setToolbarTitle("Crop Photo")
        options.setLogoColor(Color.TRANSPARENT)

        val ucrop = UCrop.of(uri, destinationUri)
            .useSourceImageAspectRatio()
        ucrop.withOptions(options)
        ucrop.start(this)
    }
}
