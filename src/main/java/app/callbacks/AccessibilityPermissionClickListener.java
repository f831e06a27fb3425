/*
 * Click handler for the accessibility permission screen. It opens a system page where the user can
 * turn on the app's accessibility service, trying a vendor-specific installed-services screen
 * first and the standard accessibility settings second. It passes the service's component name so
 * the settings page can point at that entry.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.AccessibilityPermissionActivity;

public final class AccessibilityPermissionClickListener implements View.OnClickListener {
    public final AccessibilityPermissionActivity activity;

    public AccessibilityPermissionClickListener(AccessibilityPermissionActivity accessibilityPermissionActivity) {
        this.activity = accessibilityPermissionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        AccessibilityPermissionActivity accessibilityPermissionActivity = this.activity;
        Intrinsics.checkNotNullParameter(accessibilityPermissionActivity, "this$0");
        // The vendor action is tried first. resolveActivity returns null when no activity on the
        // device handles it.
        Intent intent2 = new Intent("com.samsung.accessibility.installed_service");
        if (intent2.resolveActivity(accessibilityPermissionActivity.getPackageManager()) == null) {
            intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            if (intent.resolveActivity(accessibilityPermissionActivity.getPackageManager()) == null) {
                // Neither settings screen can be resolved, so the click is silently ignored.
                return;
            }
        } else {
            intent = intent2;
        }
        // Component name in package/class form: package p with service class p.S gives "p/S". It
        // is added both directly and inside a bundle under the same key.
        String str = accessibilityPermissionActivity.getPackageName() + "/" + MouseCursorPadAccessibilityService.class.getName();
        Bundle bundle = new Bundle();
        String str2 = ":settings:fragment_args_key";
        bundle.putString(str2, str);
        intent.putExtra(str2, str);
        intent.putExtra(":settings:show_fragment_args", bundle);
        // Request code 101 identifies this launch when its result returns to the activity.
        accessibilityPermissionActivity.startActivityForResult(intent, 101);
    }
}
