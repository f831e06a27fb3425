package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity
import kotlin.coroutines.Continuation

/**
 * The block DownloadStatusListener launches once an update is downloaded: waits while the snackbar
 * says the app restarts in 5 seconds, then completes the update (Play installs it and restarts the app).
 */
class RestartAppTask(private val activity: HomeActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Five seconds, matching the countdown the snackbar announces.
        delay(5000)
        // Runs only after the wait, so the restart comes when the message said it would.
        activity.mAppUpdateManager.completeUpdate()
    }
}
