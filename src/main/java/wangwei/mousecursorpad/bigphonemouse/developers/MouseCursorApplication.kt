package wangwei.mousecursorpad.bigphonemouse.developers

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.view.WindowManager
import utils.screenHeight
import utils.screenWidth

class MouseCursorApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The real size includes the system bars. It is set here, before any activity or service
        // of the process is created.
        val size = Point()
        @Suppress("DEPRECATION")
        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(size)
        screenWidth = size.x
        screenHeight = size.y
    }

    companion object {
        // Google's published sample ad unit ids (test ads).
        val bannerAdUnitId: String = "ca-app-pub-3940256099942544/9214589741"

        /** The dialog shown by [showLoadingDialog] while an ad loads; the screens dismiss it. */
        @JvmField
        var progressDialog: ProgressDialog? = null

        @JvmStatic
        fun getInterstitialAdId(): String = "ca-app-pub-3940256099942544/1033173712"

        @JvmStatic
        fun getAppOpenAdId(): String = "ca-app-pub-3940256099942544/9257395921"

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // False when there is no active network, and also while one is only connecting.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }

        /**
         * Keeps the dialog in progressDialog so the delayed leave can dismiss it. It is not
         * cancelable, so back cannot close it early.
         */
        @JvmStatic
        fun showLoadingDialog(activity: Activity) {
            @Suppress("DEPRECATION")
            progressDialog = ProgressDialog(activity).apply {
                setMessage(activity.getString(R.string.loading_ad))
                setCancelable(false)
                show()
            }
        }
    }
}
