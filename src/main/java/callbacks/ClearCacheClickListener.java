/*
 * Click handler that empties the app-named folder under the cache directory, resets a custom
 * background, reloads the background list and dismisses the dialog. When the static background
 * type is 3, it commits ic_bg_1 to SharedPreferences under BgResource, reads that value back into
 * bgResource, and sets all four previews from it. For any other type the previews are left as they
 * are.
 */
package callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.io.File;

import androidx.appcompat.app.AlertDialog;

import databinding.ActivityBackgroundBinding;
import wangwei.mousecursorpad.bigphonemouse.developers.R;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.MousePadBackgroundActivity;

public final class ClearCacheClickListener implements View.OnClickListener {
    
    public ClearCacheClickListener(MousePadBackgroundActivity activity, AlertDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    public final MousePadBackgroundActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        MousePadBackgroundActivity mousePadBackgroundActivity = this.activity;
        AlertDialog dialog = this.dialog;
        // The folder sits inside getCacheDir() and is named by the app_name string resource. If it
        // is missing or is not a directory, deletion is skipped.
        File file = new File(mousePadBackgroundActivity.getCacheDir(), mousePadBackgroundActivity.getString(R.string.app_name));
        boolean exists = file.isDirectory();
        if (exists) {
            File[] listFiles = file.listFiles();
            // listFiles() returns null on an I/O error, so null is handled the same way as an
            // empty folder.
            boolean isEmpty = listFiles == null || listFiles.length == 0;
            if (!isEmpty) {
                // Walks the array from the last entry down to index 0 and deletes each direct
                // entry. Nested folders are not entered.
                int index = listFiles.length - 1;
                if (index >= 0) {
                    while (true) {
                        listFiles[index--].delete();
                        if (index < 0) {
                            break;
                        }
                    }
                }
            }
        }
        exists = MousePadBackgroundActivity.backgroundType == 3;
        if (exists) {
            // A custom image was in use; fall back to the first built-in background.
            MousePadBackgroundActivity.backgroundType = 2;
            // The preferences file is named after the package and opened in private mode. commit()
            // writes synchronously, so the read below sees the new value.
            SharedPreferences prefs = mousePadBackgroundActivity.getSharedPreferences(mousePadBackgroundActivity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("BgResource", R.drawable.ic_bg_1);
            editor.commit();
            SharedPreferences prefs2 = mousePadBackgroundActivity.getSharedPreferences(mousePadBackgroundActivity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs2.edit();
            // Reads back the value just committed. The default passed is the same id, so either
            // way bgResource becomes ic_bg_1.
            MousePadBackgroundActivity.bgResource = prefs2.getInt("BgResource", R.drawable.ic_bg_1);
            ActivityBackgroundBinding binding = mousePadBackgroundActivity.mBinding;
            binding.ivShape1.setImageResource(MousePadBackgroundActivity.bgResource);
            ActivityBackgroundBinding binding2 = mousePadBackgroundActivity.mBinding;
            binding2.ivShape2.setImageResource(MousePadBackgroundActivity.bgResource);
            ActivityBackgroundBinding binding3 = mousePadBackgroundActivity.mBinding;
            binding3.ivShape3.setImageResource(MousePadBackgroundActivity.bgResource);
            ActivityBackgroundBinding binding4 = mousePadBackgroundActivity.mBinding;
            binding4.ivShape4.setImageResource(MousePadBackgroundActivity.bgResource);
        }
        // Runs for every background type, after deletion and any reset. The dialog is closed only
        // after that.
        mousePadBackgroundActivity.loadBackgrounds();
        dialog.dismiss();
    }
}
