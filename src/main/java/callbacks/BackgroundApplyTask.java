/*
 * Applies one chosen background entry to the background screen. It writes the choice into the
 * activity's static fields, sets the same image on all four shape previews, schedules the given
 * dialog to close, and then refreshes the background list. A resource entry sets the type to 2 and
 * keeps its drawable id. A path entry sets the type to 3, keeps the path, and loads each preview
 * from the parsed URI.
 */
package callbacks;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityBackgroundBinding;
import androidx.appcompat.app.AlertDialog;
import model.BackgroundModel;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;

public final class BackgroundApplyTask implements Runnable {
    public final BackgroundModel model;
    public final MousePadBackgroundActivity activity;
    public final AlertDialog dialog;

    public BackgroundApplyTask(BackgroundModel model, MousePadBackgroundActivity activity, AlertDialog dialog) {
        this.model = model;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        BackgroundModel item = this.model;
        MousePadBackgroundActivity mousePadBackgroundActivity = this.activity;
        AlertDialog dialog = this.dialog;
        int resource;

        // isResource decides which field of the item is read: resId for a built-in drawable, or
        // the path string for anything else.
        if (item.isResource) {
            MousePadBackgroundActivity.backgroundType = 2;
            ActivityBackgroundBinding binding = mousePadBackgroundActivity.mBinding;
            binding.ivShape1.setImageResource(item.resId);
            ActivityBackgroundBinding binding2 = mousePadBackgroundActivity.mBinding;
            binding2.ivShape2.setImageResource(item.resId);
            ActivityBackgroundBinding binding3 = mousePadBackgroundActivity.mBinding;
            binding3.ivShape3.setImageResource(item.resId);
            ActivityBackgroundBinding binding4 = mousePadBackgroundActivity.mBinding;
            binding4.ivShape4.setImageResource(item.resId);
            resource = item.resId;
        } else {
            // bgPath is assigned only in this branch. On the resource branch it keeps whatever
            // value it already had.
            MousePadBackgroundActivity.backgroundType = 3;
            MousePadBackgroundActivity.bgPath = item.path;
            ActivityBackgroundBinding binding = mousePadBackgroundActivity.mBinding;
            binding.ivShape1.setImageURI(Uri.parse(item.path));
            ActivityBackgroundBinding binding2 = mousePadBackgroundActivity.mBinding;
            binding2.ivShape2.setImageURI(Uri.parse(item.path));
            ActivityBackgroundBinding binding3 = mousePadBackgroundActivity.mBinding;
            binding3.ivShape3.setImageURI(Uri.parse(item.path));
            ActivityBackgroundBinding binding4 = mousePadBackgroundActivity.mBinding;
            binding4.ivShape4.setImageURI(Uri.parse(item.path));
            // A path entry has no drawable id, so 0 is stored in bgResource for type 3.
            resource = 0;
        }
        // Written once after the branch, so bgResource ends as the drawable id for type 2 and as 0
        // for type 3.
        MousePadBackgroundActivity.bgResource = resource;
        // Hand the dialog to a task run on the main thread two seconds later.
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 2000L);
        // Rebinds every row of the background list after the static fields and previews have been
        // updated. Like the view calls above, this has to run on the main thread.
        RecyclerView.Adapter backgroundAdapter = mousePadBackgroundActivity.mBackgroundAdapter;
        backgroundAdapter.notifyDataSetChanged();
    }
}
