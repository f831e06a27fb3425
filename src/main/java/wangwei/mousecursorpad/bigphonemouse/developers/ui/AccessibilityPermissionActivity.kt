package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.AccessibilityPermissionClickListener
import utils.DeviceUtils
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService

/** Asks the user to turn on the accessibility service; closes once it is on. */
class AccessibilityPermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accessibility_permission)
        findViewById<View>(R.id.btnOpenSettings).setOnClickListener(AccessibilityPermissionClickListener(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 is checked. Any other result, or a service still off, leaves this
        // screen open.
        if (requestCode == 101 && DeviceUtils.isServiceEnabled(this, MouseCursorPadAccessibilityService::class.java)) {
            finish()
        }
    }
}
