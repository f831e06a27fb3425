/*
 * Shows the splash layout, starts an app-open ad load when the network is up, and after a fixed
 * delay either shows a fresh ad from the shared AppOpenAdCache or runs ActivityRunnable to go on.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import adcache.AppOpenAdCache
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.OpenAdLoadCallback
import app.callbacks.SplashAdCallback
import app.callbacks.SplashLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import compat.ActivityRunnable
import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R
import java.util.Date

/** The launcher: loads an app-open ad while it shows, then goes on to the terms (first run) or home. */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (MouseCursorApplication.isNetworkAvailable(applicationContext)) {
            MobileAds.initialize(this, SplashLoadCallback())
            AppOpenAd.load(
                this,
                MouseCursorApplication.getAppOpenAdId(),
                AdRequest.Builder().build(),
                OpenAdLoadCallback()
            )
        }
        // Posted whether or not a load started, so the splash moves on after SPLASH_DELAY_MS (1.5
        // s) without waiting for the load to finish.
        Handler(Looper.getMainLooper()).postDelayed({ showAdOrGoOn() }, SPLASH_DELAY_MS)
    }

    /** Shows the app-open ad when one loaded in time (SplashAdCallback goes on after it), else goes on. */
    private fun showAdOrGoOn() {
        if (isFinishing) return
        val ad = AppOpenAdCache.cachedAd
        // Fresh means younger than AD_MAX_AGE_MS, 4 × 3600 × 1000 = 14,400,000 ms; an older cached
        // ad goes to the else branch.
        if (AppOpenAdCache.isLoaded && ad != null && Date().time - AppOpenAdCache.loadTime < AD_MAX_AGE_MS) {
            // Cleared before showing, so the same ad is not taken from the cache again.
            AppOpenAdCache.isLoaded = false
            AppOpenAdCache.cachedAd = null
            ad.setFullScreenContentCallback(SplashAdCallback(this))
            ad.show(this)
        } else {
            ActivityRunnable(this, 6).run()
        }
    }

    companion object {
        const val staticValue = 0
        const val SPLASH_DELAY_MS = 1500L
        private const val AD_MAX_AGE_MS = 4 * 3600 * 1000L
    }
}
