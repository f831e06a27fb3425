/*
 * A Runnable that carries one follow-up action and the activity it acts on. Kinds 4 and 5 save the
 * chosen pad background into the package-named preferences with a synchronous commit. They then
 * call finishAfterAd, which closes the shared loading dialog, sends the settings through
 * MousePadSettingActivity, finishes the screen, and shows its interstitial if one is loaded. Any
 * other kind treats target as the splash and opens HomeActivity or the terms screen, depending on
 * IsTermsAccepted. A target of the wrong class for its kind makes run throw ClassCastException.
 */
package compat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorTermAndConditionActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

/**
 * The app's delayed actions, posted after the loading dialog; kind picks the action and fixes the
 * type target must have: 4 = background done, 5 = gradient done, 6 = the splash goes on.
 */
public final class ActivityRunnable implements Runnable {
    /**
     * Any value other than 4 or 5 takes the splash branch, not only 6.
     */
    public final int kind;
    public final Object target;

    public ActivityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The type, resource and path are copied from the background screen's statics as they
            // stand when run executes, not when the runnable was built.
            case 4: {
                MousePadBackgroundActivity activity = (MousePadBackgroundActivity) target;
                // commit is synchronous, so these values are written before finishAfterAd sends
                // the broadcast.
                prefs(activity).edit()
                        .putInt("BackgroundType", MousePadBackgroundActivity.backgroundType)
                        .putInt("BgResource", MousePadBackgroundActivity.bgResource)
                        .putString("BgPath", MousePadBackgroundActivity.bgPath)
                        .commit();
                finishAfterAd(activity, activity.interstitialAd);
                return;
            }
            case 5: {
                MousePadGradientColorActivity activity = (MousePadGradientColorActivity) target;
                // The gradient path always stores type 1 with both colours. A later background
                // choice from kind 4 overwrites BackgroundType again.
                prefs(activity).edit()
                        .putInt("BackgroundType", 1)
                        .putInt("BackgroundColor1", activity.startColor)
                        .putInt("BackgroundColor2", activity.endColor)
                        .commit();
                finishAfterAd(activity, activity.interstitialAd);
                return;
            }
            default: {
                Activity splash = (Activity) target;
                // When the flag has never been stored, the default false sends the user to the
                // terms screen, as on a fresh install.
                boolean accepted = prefs(splash).getBoolean("IsTermsAccepted", false);
                splash.startActivity(new Intent(splash, accepted ? HomeActivity.class : MouseCursorTermAndConditionActivity.class));
                // Finishing the splash takes it off the back stack, so pressing Back on the next
                // screen does not return to it.
                splash.finish();
            }
        }
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Closes the loading dialog, sends the new pad settings, leaves, then shows the interstitial if loaded. */
    private static void finishAfterAd(Activity activity, InterstitialAd interstitialAd) {
        // The dialog is a static on MouseCursorApplication. When it is null, nothing is dismissed
        // and the steps below still run.
        ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        MousePadSettingActivity.sendTouchpadSettingsBroadcast(activity);
        activity.finish();
        // The field is null after a failed load or after the ad was dismissed, because the load
        // and dismiss callbacks clear it. In that case the screen closes without an ad.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
