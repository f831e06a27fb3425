package app.callbacks;

import java.util.Date;

import adcache.AppOpenAdCache;
import ads.LoadError;
import appopen.OpenAd;
import runtime.NullChecks;

/**
 * Stores a loaded open ad in AppOpenAdCache along with the time it loaded.
 */
public final class BannerAdLoadCallback extends OpenAd.LoadCallback {
    @Override // ads.LoadCallback
    public final void onAdLoaded(Object obj) {
        OpenAd appOpenAd = (OpenAd) obj;
        NullChecks.checkParameterNotNull(appOpenAd, "ad");
        AppOpenAdCache.isLoaded = true;
        AppOpenAdCache.cachedAd = appOpenAd;
        // Load time in epoch milliseconds, which the cache can use to judge how old the ad is.
        AppOpenAdCache.loadTime = new Date().getTime();
    }

    @Override // ads.LoadCallback
    public final void onAdFailedToLoad(LoadError loadAdError) {
        // A failure leaves the cache unchanged, so any earlier ad stays in place.
        NullChecks.checkParameterNotNull(loadAdError, "loadAdError");
    }
}
