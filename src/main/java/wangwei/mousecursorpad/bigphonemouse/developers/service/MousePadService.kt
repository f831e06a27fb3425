package wangwei.mousecursorpad.bigphonemouse.developers.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import wangwei.mousecursorpad.bigphonemouse.developers.R

/**
 * Foreground service that keeps the pad on: its start asks the accessibility service to show the
 * pad, its end to hide it. Started and stopped from the home screen's switch.
 */
class MousePadService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from API 26; below that, NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.mouse_pad_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.mouse_cursor_1)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.mouse_pad_running))
            .setOngoing(true)
            .build()
        // The service goes foreground before it asks for the pad, so the pad is only shown while
        // the notification is up.
        startForeground(NOTIFICATION_ID, notification)
        // setPackage keeps the start and stop broadcasts inside this app.
        sendBroadcast(Intent("ACTION_MOUSE_PAD_START").setPackage(packageName))
    }

    override fun onDestroy() {
        // Sent before super.onDestroy, so every end of the service asks for the pad to be hidden.
        sendBroadcast(Intent("ACTION_MOUSE_PAD_STOP").setPackage(packageName))
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "MousePadService"
        const val NOTIFICATION_ID = 1
    }
}
