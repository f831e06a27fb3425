/*
 * Type-switched click listener. 0 shares a store download link from the home screen. 1 shows a
 * non-cancelable confirmation dialog on the background screen, whose clear button is handled by
 * ClearCacheClickListener. 2 makes the end color the one being edited on the gradient screen, and
 * other values open the background screen from settings. The dialog case checks by hand that every
 * required child view exists before building the dialog, and throws with the missing view's
 * resource name if one is absent.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.appcompat.app.AppCompatActivity;
import databinding.ActivityMousePadGradientColorBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import callbacks.ClearCacheClickListener;
import views.ViewUtils;
import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication;
import wangwei.mousecursorpad.bigphonemouse.developers.R;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadGradientColorActivity;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadSettingActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int listenerType;
    /**
     * Cast to the activity type expected by the chosen listenerType; a mismatch fails only at
     * click time.
     */
    public final AppCompatActivity owner;

    public MenuClickListener(AppCompatActivity compatActivity, int listenerType) {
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
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", homeActivity.getResources().getString(R.string.app_name));
                    // trimIndent strips the template's surrounding blank lines and common
                    // indentation. The package name makes the link point at this app's listing.
                    intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\n            \n Download Free App From Play Store\n\n https://play.google.com/store/apps/details?id=" + homeActivity.getPackageName() + "\n            \n            \n            "));
                    // The chooser lets the user pick any app that accepts plain text, with the app
                    // name as subject.
                    homeActivity.startActivity(Intent.createChooser(intent, "Select From"));
                    return;
                } catch (Exception e) {
                    e.toString();
                    return;
                }
            case 1:
                MousePadBackgroundActivity mousePadBackgroundActivity = (MousePadBackgroundActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadBackgroundActivity, "this$0");
                // Inflated without a parent. The root must be a ConstraintLayout, as the later
                // cast requires.
                View viewInflate = mousePadBackgroundActivity.getLayoutInflater().inflate(R.layout.dialog_delete, (ViewGroup) null, false);
                // i11 always holds the ID currently being checked, so the exception below can name
                // whichever view was missing.
                int i11 = R.id.guideline;
                // The guideline, background, vector and two text views are checked only for
                // presence. The cancel and clear ImageViews are kept for their listeners.
                if (((Guideline) ViewUtils.findChildViewById(viewInflate, R.id.guideline)) != null) {
                    i11 = R.id.ivBg;
                    if (((ImageView) ViewUtils.findChildViewById(viewInflate, R.id.ivBg)) != null) {
                        i11 = R.id.ivCancel;
                        ImageView imageView = (ImageView) ViewUtils.findChildViewById(viewInflate, R.id.ivCancel);
                        if (imageView != null) {
                            i11 = R.id.ivClear;
                            ImageView imageView2 = (ImageView) ViewUtils.findChildViewById(viewInflate, R.id.ivClear);
                            if (imageView2 != null) {
                                i11 = R.id.ivVector;
                                if (((ImageView) ViewUtils.findChildViewById(viewInflate, R.id.ivVector)) != null) {
                                    i11 = R.id.textView7;
                                    if (((TextView) ViewUtils.findChildViewById(viewInflate, R.id.textView7)) != null) {
                                        i11 = R.id.tvContain;
                                        if (((TextView) ViewUtils.findChildViewById(viewInflate, R.id.tvContain)) != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                            AlertDialog dialog = new AlertDialog.Builder(mousePadBackgroundActivity).create();
                                            // Not cancelable, so the back button and touches
                                            // outside do not close the dialog.
                                            dialog.setCancelable(false);
                                            Window window = dialog.getWindow();
                                            Intrinsics.checkNotNull(window);
                                            // A fully transparent ColorDrawable replaces the
                                            // window's default background, so only the inflated
                                            // layout's own drawing shows.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                            // Adds 20 px of spacing on the left and right of the
                                            // view and none above or below.
                                            dialog.setView(constraintLayout, 20, 0, 20, 0);
                                            dialog.show();
                                            // The cancel button gets a ClickDispatcher of type 2
                                            // holding the dialog. The clear button's listener gets
                                            // both the activity and the dialog.
                                            imageView.setOnClickListener(new ClickDispatcher(dialog, 2));
                                            imageView2.setOnClickListener(new ClearCacheClickListener(mousePadBackgroundActivity, dialog));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing; getResourceName turns i11 into a
                // readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i11)));
            case 2:
                MousePadGradientColorActivity mousePadGradientColorActivity = (MousePadGradientColorActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadGradientColorActivity, "this$0");
                // Mirror of the start-color case: the end color becomes the edit target, and only
                // its view is shown as selected.
                mousePadGradientColorActivity.isStartColorSelected = false;
                ActivityMousePadGradientColorBinding binding = mousePadGradientColorActivity.binding;
                if (binding != null) {
                    binding.startColorView.setSelected(false);
                    ActivityMousePadGradientColorBinding binding2 = mousePadGradientColorActivity.binding;
                    if (binding2 != null) {
                        binding2.endColorView.setSelected(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                // Default case: the owner must be a MousePadSettingActivity. Single top reuses the
                // background screen if it is already on top instead of stacking a second copy.
                MousePadSettingActivity mousePadSettingActivity = (MousePadSettingActivity) this.owner;
                Intrinsics.checkNotNullParameter(mousePadSettingActivity, "this$0");
                Intent intent2 = new Intent(mousePadSettingActivity, (Class<?>) MousePadBackgroundActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mousePadSettingActivity.startActivity(intent2);
                return;
        }
    }
}
