/*
 * Shared click listener whose listenerType picks both the owner's activity type and the action. 0
 * opens this app's store page from the home screen, 1 closes the background screen, and 2 makes
 * the start color the one being edited on the gradient screen. Any other value opens the gradient
 * color screen from the settings screen. The owner must match the type, or the cast fails when
 * clicked.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import databinding.ActivityMousePadGradientColorBinding;
import kotlin.jvm.internal.Intrinsics;
import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class HomeSettingsClickListener implements View.OnClickListener {
    public final int listenerType;
    /**
     * Held as the common base type and cast to the concrete activity inside each case.
     */
    public final AppCompatActivity owner;

    public HomeSettingsClickListener(AppCompatActivity compatActivity, int listenerType) {
        this.listenerType = listenerType;
        this.owner = compatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.listenerType) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.owner;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
                try {
                    // The market scheme is handled by an installed store app. Without one,
                    // startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + homeActivity.getPackageName()));
                    homeActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Falls back to the web address of the same listing, with the package name as
                    // the id parameter, so a browser can open it.
                    homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(androidx.activity.FirebaseComponentHelper.newStringBuilder("https://play.google.com/store/apps/details?id=").append(homeActivity.getPackageName()).toString())));
                    return;
                }
            case 1:
                MousePadBackgroundActivity mousePadBackgroundActivity = (MousePadBackgroundActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadBackgroundActivity, "this$0");
                mousePadBackgroundActivity.finish();
                return;
            case 2:
                MousePadGradientColorActivity mousePadGradientColorActivity = (MousePadGradientColorActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadGradientColorActivity, "this$0");
                // The flag tells the gradient screen which end a picked color applies to. The two
                // views' selected states are set to match, start on and end off.
                mousePadGradientColorActivity.isStartColorSelected = true;
                ActivityMousePadGradientColorBinding binding = mousePadGradientColorActivity.binding;
                if (binding != null) {
                    binding.startColorView.setSelected(true);
                    ActivityMousePadGradientColorBinding binding2 = mousePadGradientColorActivity.binding;
                    if (binding2 != null) {
                        binding2.endColorView.setSelected(false);
                        return;
                    } else {
                        // A null binding means it was never assigned; this throws as reading an
                        // uninitialized late property would.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                // Every listenerType other than 0, 1 or 2 lands here, so the owner must then be a
                // MousePadSettingActivity.
                MousePadSettingActivity mousePadSettingActivity = (MousePadSettingActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadSettingActivity, "this$0");
                Intent intent2 = new Intent(mousePadSettingActivity, (Class<?>) MousePadGradientColorActivity.class);
                // Single top, so an instance already on top gets reused
                // instead of a second one stacking up.
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mousePadSettingActivity.startActivity(intent2);
                return;
        }
    }
}
