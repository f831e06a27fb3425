/*
 * One click listener shared by several screens: kind picks the action and target holds what it
 * acts on. Kind 0 opens the mouse pad settings screen from home, 1 runs the cursor settings
 * screen's back action and 2 dismisses a dialog. Any other value toggles the click-vibrate switch
 * on the mouse pad settings screen and saves it. The target must have the type its kind expects,
 * or the cast throws ClassCastException.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import databinding.ActivityMousePadSettingBinding;

import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Action selector; every value other than 0, 1 and 2 takes the default branch.
     */
    public final int kind;
    /**
     * Declared as Object so one class can carry either an activity or a dialog; kind fixes its
     * real type.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                HomeActivity homeActivity = (HomeActivity) obj;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Single top, so a repeated tap does not stack a
                // second settings screen on top.
                homeActivity.startActivity(new Intent(homeActivity, MousePadSettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                return;
            }
            case 1: {
                MouseCursorSettingActivity mouseCursorSettingActivity = (MouseCursorSettingActivity) obj;
                Intrinsics.checkNotNullParameter(mouseCursorSettingActivity, "this$0");
                // Routes through onBackPressed so any back handling that screen defines still
                // applies.
                mouseCursorSettingActivity.onBackPressed();
                return;
            }
            case 2: {
                AlertDialog dialog = (AlertDialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            default: {
                MousePadSettingActivity mousePadSettingActivity = (MousePadSettingActivity) obj;
                Intrinsics.checkNotNullParameter(mousePadSettingActivity, "this$0");
                ActivityMousePadSettingBinding binding = mousePadSettingActivity.binding;
                // A click that arrives before binding is assigned throws Kotlin's
                // uninitialized-property exception naming mBinding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ImageView imageView = binding.clickVibrateSwitch;
                // The image's selected state is the switch value; it is flipped first so the value
                // saved below is the new one.
                imageView.setSelected(!imageView.isSelected());
                // Preferences file named after the package in private mode (0), the same file the
                // home screen's permission handler writes.
                SharedPreferences sharedPreferences = mousePadSettingActivity.getSharedPreferences(mousePadSettingActivity.getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
                ActivityMousePadSettingBinding currentBinding = mousePadSettingActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                editor.putBoolean("IsClickVibrate", currentBinding.clickVibrateSwitch.isSelected());
                // commit writes synchronously, so the setting is stored before the handler
                // returns.
                editor.commit();
                return;
            }
        }
    }
}
