/*
 * Stores a freshly loaded app open ad in AppOpenAdCache's static fields, marks it as loaded and
 * records the load time in epoch milliseconds alongside it. A failed load leaves all three fields
 * as they were.
 */
package app.callbacks;

import java.util.Date;

import adcache.AppOpenAdCache;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override // ads.LoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        AppOpenAdCache.isLoaded = true;
        AppOpenAdCache.cachedAd = appOpenAd;
        AppOpenAdCache.loadTime = new Date().getTime();
    }

    @Override // ads.LoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
    }
}
