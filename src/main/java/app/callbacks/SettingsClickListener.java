/*
 * Type-switched click listener. 0 opens the cursor settings screen from home, and 1 flips which
 * gradient end is being edited without touching any view. Any other value toggles the click sound
 * switch on the pad settings screen and saves its new state to shared preferences.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import databinding.ActivityMousePadSettingBinding;
import kotlin.jvm.internal.Intrinsics;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MouseCursorSettingActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int listenerType;
    public final AppCompatActivity owner;

    public SettingsClickListener(AppCompatActivity compatActivity, int listenerType) {
        this.listenerType = listenerType;
        this.owner = compatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.listenerType) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.owner;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent intent = new Intent(homeActivity, (Class<?>) MouseCursorSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                homeActivity.startActivity(intent);
                return;
            case 1:
                MousePadGradientColorActivity mousePadGradientColorActivity = (MousePadGradientColorActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadGradientColorActivity, "this$0");
                // Only the flag changes here; the start and end color views keep their current
                // selected states.
                mousePadGradientColorActivity.isStartColorSelected = !mousePadGradientColorActivity.isStartColorSelected;
                return;
            default:
                MousePadSettingActivity mousePadSettingActivity = (MousePadSettingActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadSettingActivity, "this$0");
                ActivityMousePadSettingBinding binding = mousePadSettingActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ImageView imageView = binding.clickSoundSwitch;
                // The switch's selected state is the source of truth: it is flipped first, then
                // read back for saving.
                imageView.setSelected(!imageView.isSelected());
                // Preferences file named after the package, in private mode. The key IsClickSound
                // holds whether click sounds are on.
                SharedPreferences sharedPreferences = mousePadSettingActivity.getSharedPreferences(mousePadSettingActivity.getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(editorEdit, "prefs.edit()");
                ActivityMousePadSettingBinding binding2 = mousePadSettingActivity.binding;
                if (binding2 != null) {
                    editorEdit.putBoolean("IsClickSound", binding2.clickSoundSwitch.isSelected());
                    // commit writes synchronously before returning, unlike apply, so the value is
                    // stored once the click finishes.
                    editorEdit.commit();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
