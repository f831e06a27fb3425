package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.ActivityDialogClickListener
import wangwei.mousecursorpad.bigphonemouse.developers.R

/** Asks the user to let the app display over other apps; closes once that is allowed. */
class DisplayOverlayPermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_overlay_permission)
        findViewById<View>(R.id.btnOpenSettings).setOnClickListener {
            // The package: uri opens this app's own entry in the overlay settings.
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
        findViewById<View>(R.id.btnClose).setOnClickListener(ActivityDialogClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from settings with the permission granted closes
        // the screen.
        if (Settings.canDrawOverlays(this)) finish()
    }
}
