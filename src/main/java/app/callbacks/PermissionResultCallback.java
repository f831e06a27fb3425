/*
 * Handles the permission result behind the home screen's mouse pad switch. On denial it runs the
 * library's default handling and, when the denial is permanent, opens the app's permission
 * settings screen. On a grant it toggles the switch. Turning it off stops MousePadService. Turning
 * it on starts the service, after first resetting a saved background of type 3 to type 0 with two
 * light blue colors when the cache folder named after the app is not a directory. In both cases
 * the new switch state is saved as MousePadSwitch in the package-named preferences.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

import bindings.HomeActivityBinding;

import wangwei.mousecursorpad.bigphonemouse.developers.R;
import wangwei.mousecursorpad.bigphonemouse.developers.service.MousePadService;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

public final class PermissionResultCallback implements OnPermissionCallback {
    public final HomeActivity activity;

    public PermissionResultCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onDenied(List<String> permissions, boolean never) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        OnPermissionCallback.super.onDenied(permissions, never);
        // never is true when the user asked not to be asked again; a request dialog would no
        // longer appear, so the settings page is opened instead.
        if (never) {
            XXPermissions.startPermissionActivity(this.activity, permissions);
        }
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        Intrinsics.checkNotNullParameter(permissions, "p0");
        HomeActivityBinding binding = this.activity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The switch's selected state is its on/off value, and the current value decides whether
        // the service stops or starts.
        if (binding.mousePadSwitch.isSelected()) {
            HomeActivityBinding offBinding = this.activity.mBinding;
            if (offBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            offBinding.mousePadSwitch.setSelected(false);
            this.activity.stopService(new Intent(this.activity, (Class<?>) MousePadService.class));
        } else {
            HomeActivityBinding onBinding = this.activity.mBinding;
            if (onBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            onBinding.mousePadSwitch.setSelected(true);
            Context context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
            // The reset runs only when the saved BackgroundType is 3 and no directory exists at
            // the cache path named after the app, whether missing or a plain file; any other case
            // keeps the settings.
            if (androidx.activity.ComponentUtils.getIntPref(sharedPreferences, "prefs.edit()", "BackgroundType", 0) == 3 && !new File(this.activity.getCacheDir(), this.activity.getString(R.string.app_name)).isDirectory()) {
                Context context2 = this.activity;
                Intrinsics.checkNotNullParameter(context2, "context");
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
                // The type and both colors are written in three separate synchronous commits, each
                // stored before the next.
                editor.putInt("BackgroundType", 0);
                editor.commit();
                Context context3 = this.activity;
                Intrinsics.checkNotNullParameter(context3, "context");
                SharedPreferences sharedPreferences3 = context3.getSharedPreferences(context3.getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                SharedPreferences.Editor editor2 = sharedPreferences3.edit();
                Intrinsics.checkNotNullExpressionValue(editor2, "prefs.edit()");
                editor2.putInt("BackgroundColor1", this.activity.getColor(R.color.lightBlue));
                editor2.commit();
                Context context4 = this.activity;
                Intrinsics.checkNotNullParameter(context4, "context");
                SharedPreferences sharedPreferences4 = context4.getSharedPreferences(context4.getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                SharedPreferences.Editor editor3 = sharedPreferences4.edit();
                Intrinsics.checkNotNullExpressionValue(editor3, "prefs.edit()");
                editor3.putInt("BackgroundColor2", this.activity.getColor(R.color.lightBlue));
                editor3.commit();
            }
            // Started only after any reset has been committed.
            this.activity.startService(new Intent(this.activity, (Class<?>) MousePadService.class));
        }
        // Runs after either branch and stores the switch state just set.
        Context context5 = this.activity;
        Intrinsics.checkNotNullParameter(context5, "context");
        SharedPreferences sharedPreferences5 = context5.getSharedPreferences(context5.getPackageName(), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences5, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor4 = sharedPreferences5.edit();
        Intrinsics.checkNotNullExpressionValue(editor4, "prefs.edit()");
        HomeActivityBinding currentBinding = this.activity.mBinding;
        if (currentBinding != null) {
            editor4.putBoolean("MousePadSwitch", currentBinding.mousePadSwitch.isSelected());
            editor4.commit();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
