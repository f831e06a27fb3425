/*
 * Runs one of several deferred actions, chosen by an integer kind, on a single stored target
 * object. Each kind casts the target to the type it expects, so one Runnable class can be posted
 * for many unrelated callbacks. Kinds 0 to 5 each make one call into their target. Any other value
 * takes the default branch, which saves the pad shape choice, may notify the cursor service,
 * finishes the activity and shows an interstitial ad if one is loaded. The kind and the target
 * must agree, or the cast throws ClassCastException when the runnable runs.
 */
package androidx.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.widget.PopupHelper;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieTask;
import com.google.android.material.sidesheet.SideSheetBehavior;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadShapeActivity;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); negative values and values above 5 all fall to the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1:
                ((PopupHelper) target).setShown(false);
                return;
            case 2:
                LottieTask.deliverResult((LottieTask) target);
                return;
            case 3:
                SideSheetBehavior.SettleRunnable settleTask = (SideSheetBehavior.SettleRunnable) target;
                // posted is cleared before anything else, since this run has used up the posting.
                settleTask.posted = false;
                dragging.DragHelper dragHelper = settleTask.outer.viewDragHelper;
                // While the drag helper still has settling to do, settling continues toward the
                // same target state. Once it stops, or there is no helper, the state is set to the
                // target only if the behavior is still STATE_SETTLING, so a state changed in the
                // meantime is not overwritten.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTask.continueSettlingToState(settleTask.targetState);
                } else {
                    SideSheetBehavior sideSheetBehavior = settleTask.outer;
                    if (sideSheetBehavior.state == SideSheetBehavior.STATE_SETTLING) {
                        sideSheetBehavior.setStateInternal(settleTask.targetState);
                    }
                }
                return;
            case 4:
                MouseCursorPadAccessibilityService service = (MouseCursorPadAccessibilityService) target;
                service.new CursorGestureListener().playClickFeedback(service);
                return;
            case 5:
                MousePadClickSoundActivity.finishAfterAd((MousePadClickSoundActivity) target);
                return;
            default:
                MousePadShapeActivity shapeActivity = (MousePadShapeActivity) target;

                Intrinsics.checkNotNullParameter(shapeActivity, "this$0");
                // Stores the static shapePosition in the app's private preferences file named
                // after the package; commit() writes synchronously, so the value is saved before
                // the broadcast and finish below.
                SharedPreferences prefs = shapeActivity.getSharedPreferences(shapeActivity.getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                SharedPreferences.Editor editor = prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
                editor.putInt("MousePadShapePosition", MousePadShapeActivity.shapePosition);
                editor.commit();
                SharedPreferences prefs2 = shapeActivity.getSharedPreferences(shapeActivity.getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(prefs2, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                SharedPreferences.Editor editor2 = prefs2.edit();
                Intrinsics.checkNotNullExpressionValue(editor2, "prefs.edit()");
                // The settings broadcast is sent only when the stored MousePadSwitch flag is true
                // and the cursor accessibility service is enabled; a missing flag counts as false.
                if (prefs2.getBoolean("MousePadSwitch", false) && utils.DeviceUtils.isServiceEnabled(shapeActivity, MouseCursorPadAccessibilityService.class)) {
                    shapeActivity.sendBroadcast(new Intent("ACTION_MOUSE_TOUCHPAD_SETTING"));
                }
                // The activity is finished before the ad is shown; with no loaded ad it simply
                // closes.
                shapeActivity.finish();
                InterstitialAd interstitialAd = shapeActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(shapeActivity);
                    return;
                }
                return;
        }
    }
}
