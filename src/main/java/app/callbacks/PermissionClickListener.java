/*
 * Type-switched click listener. 0 requests the notification permission from the home screen
 * through XXPermissions. 1 and 2 show a loading dialog and schedule a delayed action on the
 * background and gradient screens when a network is available, and otherwise just finish those
 * screens. Other values open the click sound screen from settings, and the owner's class must
 * match the chosen type.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.hjq.permissions.XXPermissions;

import compat.ActivityRunnable;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadClickSoundActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final int listenerType;
    public final AppCompatActivity owner;

    public PermissionClickListener(AppCompatActivity compatActivity, int listenerType) {
        this.listenerType = listenerType;
        this.owner = compatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.listenerType) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.owner;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The request's outcome is delivered to PermissionResultCallback, which receives
                // the home activity.
                XXPermissions.with(homeActivity).permission("android.permission.POST_NOTIFICATIONS").request(new PermissionResultCallback(homeActivity));
                return;
            case 1:
                MousePadBackgroundActivity mousePadBackgroundActivity = (MousePadBackgroundActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadBackgroundActivity, "this$0");
                ProgressDialog progressDialog = MouseCursorApplication.progressDialog;
                Context applicationContext = mousePadBackgroundActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // With a connection, a loading dialog is shown and ActivityRunnable type 4 runs
                // 2000 ms later. Without one, the screen closes at once.
                if (MouseCursorApplication.Companion.isNetworkAvailable(applicationContext)) {
                    MouseCursorApplication.Companion.showLoadingDialog(mousePadBackgroundActivity);
                    // The no-argument Handler binds to the calling thread's looper, which for a
                    // click is the main thread.
                    new Handler().postDelayed(new ActivityRunnable(mousePadBackgroundActivity, 4), 2000L);
                    return;
                } else {
                    mousePadBackgroundActivity.finish();
                    return;
                }
            case 2:
                MousePadGradientColorActivity mousePadGradientColorActivity = (MousePadGradientColorActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadGradientColorActivity, "this$0");
                ProgressDialog progressDialog2 = MouseCursorApplication.progressDialog;
                Context applicationContext2 = mousePadGradientColorActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                if (MouseCursorApplication.Companion.isNetworkAvailable(applicationContext2)) {
                    MouseCursorApplication.Companion.showLoadingDialog(mousePadGradientColorActivity);
                    // Same flow as the background screen, but the delayed task is ActivityRunnable
                    // type 5 for the gradient activity.
                    new Handler().postDelayed(new ActivityRunnable(mousePadGradientColorActivity, 5), 2000L);
                    return;
                } else {
                    mousePadGradientColorActivity.finish();
                    return;
                }
            default:
                MousePadSettingActivity mousePadSettingActivity = (MousePadSettingActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadSettingActivity, "this$0");
                Intent intent = new Intent(mousePadSettingActivity, (Class<?>) MousePadClickSoundActivity.class);
                // Single top reuses the click sound screen if it is already on top of the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mousePadSettingActivity.startActivity(intent);
                return;
        }
    }
}
