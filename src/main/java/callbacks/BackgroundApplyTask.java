package callbacks;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityBackgroundBinding;
import model.BackgroundItem;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;

public final class BackgroundApplyTask implements Runnable {
    public final BackgroundItem model;
    public final MousePadBackgroundActivity activity;
    public final androidx.appcompat.app.b_2 dialog;

    public BackgroundApplyTask(BackgroundItem model, MousePadBackgroundActivity activity, androidx.appcompat.app.b_2 dialog) {
        this.model = model;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        BackgroundItem item = this.model;
        MousePadBackgroundActivity mousePadBackgroundActivity = this.activity;
        androidx.appcompat.app.b_2 dialog = this.dialog;
        int resource;

        // Built-in items set type 2 and their resource id; file items set type 3 and their path.
        if (item.isResource) {
            MousePadBackgroundActivity.backgroundType = 2;
            ActivityBackgroundBinding binding = mousePadBackgroundActivity.binding;
            binding.backgroundImage1.setImageResource(item.resId);
            ActivityBackgroundBinding binding2 = mousePadBackgroundActivity.binding;
            binding2.backgroundImage2.setImageResource(item.resId);
            ActivityBackgroundBinding binding3 = mousePadBackgroundActivity.binding;
            binding3.backgroundImage3.setImageResource(item.resId);
            ActivityBackgroundBinding binding4 = mousePadBackgroundActivity.binding;
            binding4.backgroundImage4.setImageResource(item.resId);
            resource = item.resId;
        } else {
            MousePadBackgroundActivity.backgroundType = 3;
            MousePadBackgroundActivity.bgPath = item.path;
            ActivityBackgroundBinding binding = mousePadBackgroundActivity.binding;
            binding.backgroundImage1.setImageURI(Uri.parse(item.path));
            ActivityBackgroundBinding binding2 = mousePadBackgroundActivity.binding;
            binding2.backgroundImage2.setImageURI(Uri.parse(item.path));
            ActivityBackgroundBinding binding3 = mousePadBackgroundActivity.binding;
            binding3.backgroundImage3.setImageURI(Uri.parse(item.path));
            ActivityBackgroundBinding binding4 = mousePadBackgroundActivity.binding;
            binding4.backgroundImage4.setImageURI(Uri.parse(item.path));
            // A bgResource of 0 marks that no built-in resource is in use, with bgPath holding the
            // image.
            resource = 0;
        }
        MousePadBackgroundActivity.bgResource = resource;
        // Hand the dialog to a task run on the main thread two seconds later.
        new Handler(Looper.getMainLooper()).postDelayed(new j4.a_2(dialog), 2000L);
        RecyclerView.Adapter backgroundAdapter = mousePadBackgroundActivity.backgroundAdapter;
        // Refresh the whole list so the selection change is drawn.
        backgroundAdapter.c();
    }
}
