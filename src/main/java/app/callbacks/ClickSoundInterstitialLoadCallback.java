package app.callbacks;

import ads.LoadError;
import interstitial.InterstitialAdLoader;
import interstitial.InterstitialLoadCallback;
import runtime.NullChecks;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;

/**
 * Keeps the click-sound activity's interstitial reference in line with the load result.
 */
public final class ClickSoundInterstitialLoadCallback extends InterstitialLoadCallback {
    public final MousePadClickSoundActivity activity;

    public ClickSoundInterstitialLoadCallback(MousePadClickSoundActivity mousePadClickSoundActivity) {
        this.activity = mousePadClickSoundActivity;
    }

    @Override // ads.LoadCallback
    public final void onAdFailedToLoad(LoadError loadAdError) {
        NullChecks.checkParameterNotNull(loadAdError, "loadAdError");
        // Cleared on failure so the activity sees that no ad is available to show.
        this.activity.interstitialAd = null;
    }

    @Override // ads.LoadCallback
    public final void onAdLoaded(Object obj) {
        InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) obj;
        NullChecks.checkParameterNotNull(interstitialAdLoader, "interstitialAd");
        MousePadClickSoundActivity mousePadClickSoundActivity = this.activity;
        mousePadClickSoundActivity.interstitialAd = interstitialAdLoader;
        // The dismissal callback is attached at load time so a shown ad gets cleared afterward.
        interstitialAdLoader.setFullScreenContentCallback(new ClickSoundInterstitialCallback(mousePadClickSoundActivity));
    }
}
