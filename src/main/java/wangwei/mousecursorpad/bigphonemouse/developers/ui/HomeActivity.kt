package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.callbacks.AppUpdateCallback
import app.callbacks.ClickDispatcher
import app.callbacks.DownloadStatusListener
import app.callbacks.ExitDialogClickListener
import app.callbacks.ExitDialogTouchListener
import app.callbacks.HomeSettingsClickListener
import app.callbacks.MenuClickListener
import app.callbacks.PermissionClickListener
import app.callbacks.SettingsClickListener
import bindings.DialogExitAppBinding
import bindings.HomeActivityBinding
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import utils.DeviceUtils
import wangwei.mousecursorpad.bigphonemouse.developers.service.MouseCursorPadAccessibilityService

/** Home: the pad on/off switch, the way to the settings screens, rate, share, in-app update, exit. */
class HomeActivity : AppCompatActivity() {
    lateinit var mBinding: HomeActivityBinding
    lateinit var mAppUpdateManager: AppUpdateManager

    /** Receives the result of the flexible update flow (Play shows its own screens). */
    @JvmField
    val updateResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    /**
     * Registered in onStart and removed in onStop, so download progress is followed only while the
     * screen is visible.
     */
    private val installStateListener = DownloadStatusListener(this)

    /** The accessibility service says when the pad has been shown or taken down. */
    private val switchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other action the filter lets through, which means ButtonChangestop, shows the
            // switch as off.
            mBinding.mousePadSwitch.isSelected = intent.action == "ButtonChangestart"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        // Starts from the stored switch; switchReceiver then keeps it in step while this screen
        // lives.
        mBinding.mousePadSwitch.isSelected =
            getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("MousePadSwitch", false)
        mBinding.mousePadSwitch.setOnClickListener {
            // Overlay permission is asked first, then accessibility. Only with both granted does
            // the switch act.
            if (!Settings.canDrawOverlays(this)) {
                startActivity(Intent(this, DisplayOverlayPermissionActivity::class.java))
            } else if (!DeviceUtils.isServiceEnabled(this, MouseCursorPadAccessibilityService::class.java)) {
                startActivity(Intent(this, AccessibilityPermissionActivity::class.java))
            } else {
                PermissionClickListener(this, 0).onClick(it)
            }
        }
        mBinding.btnMousePadSetting.setOnClickListener(ClickDispatcher(this, 0))
        mBinding.btnMouseCursorSetting.setOnClickListener(SettingsClickListener(this, 0))
        mBinding.btnRate.setOnClickListener(HomeSettingsClickListener(this, 0))
        mBinding.btnShare.setOnClickListener(MenuClickListener(this, 0))
        val filter = IntentFilter("ButtonChangestart")
        filter.addAction("ButtonChangestop")
        // Not exported, so only this app's own broadcasts arrive. An explicit export flag is
        // required for runtime receivers from API 34.
        ContextCompat.registerReceiver(this, switchReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Back never finishes directly; it opens the exit dialog instead.
        onBackPressedDispatcher.addCallback(this) { showExitDialog() }
    }

    override fun onStart() {
        super.onStart()
        mAppUpdateManager.registerListener(installStateListener)
        // Update info is requested again on every start, and the answer goes to AppUpdateCallback.
        mAppUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateCallback(this))
    }

    override fun onStop() {
        mAppUpdateManager.unregisterListener(installStateListener)
        super.onStop()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(switchReceiver)
        super.onDestroy()
    }

    private fun showExitDialog() {
        val dialogBinding = DialogExitAppBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // Colour 0 is fully transparent, so only the dialog layout's own shape shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialogBinding.btnExit.setOnClickListener(ExitDialogClickListener(dialog, this))
        dialogBinding.touchView.setOnTouchListener(ExitDialogTouchListener(this, dialogBinding))
        dialog.show()
    }
}
