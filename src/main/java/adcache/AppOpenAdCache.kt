package adcache

import com.google.android.gms.ads.appopen.AppOpenAd

/** The app-open ad loaded while the splash shows, kept until the splash shows it. */
object AppOpenAdCache {
    /**
     * Set to true together with cachedAd when an ad loads.
     */
    @JvmField
    var isLoaded = false

    /**
     * Null until the first ad loads.
     */
    @JvmField
    var cachedAd: AppOpenAd? = null

    /** When the ad loaded (epoch ms); an app-open ad older than four hours is not shown. */
    @JvmField
    var loadTime = 0L
}
