/*
 * Robolectric tests for the home screen's rate and share buttons, the in-app update dialog and its
 * download snackbar, and the exit dialog. Each test builds HomeActivity through home(), which
 * swaps in a FakeAppUpdateManager after create() but before start() and resume(). Any update
 * lookup those lifecycle steps make therefore reaches the fake. The optional setUp lets a test
 * mark an update as available before the activity first asks. Tests then drive the main looper
 * with idle() or idleFor and read the newest dialog through ShadowDialog, so each assertion sees
 * the dialog that the latest home() produced.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import wangwei.mousecursorpad.bigphonemouse.developers.R
import java.time.Duration

/** Job 11: rate, share, in-app update and the exit dialog on the home screen. */
@RunWith(RobolectricTestRunner::class)
class HomeExtrasTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The web store link: the rate test expects it as the fallback target, and the share test
     * expects it inside the shared text.
     */
    private val store = "https://play.google.com/store/apps/details?id=${app.packageName}"

    /** Home with the Play library's fake update manager in place of the Play Store. */
    private fun home(setUp: (FakeAppUpdateManager) -> Unit = {}): Pair<HomeActivity, FakeAppUpdateManager> {
        // Only create() runs here, so the fake can replace mAppUpdateManager before start(),
        // resume() and visible() run.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        val fake = FakeAppUpdateManager(controller.get())
        // setUp runs before the fake reaches the activity, so a state such as an available update
        // is already in place when the activity first queries it.
        setUp(fake)
        controller.get().mAppUpdateManager = fake
        controller.start().resume().visible()
        // Flushes posted main-looper work, so tasks queued during the lifecycle, such as showing a
        // dialog, have run before the caller asserts.
        idle()
        return controller.get() to fake
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Null when no dialog has been shown yet; the cast fails for any dialog that is not an
     * AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun rateOpensTheStorePageOrTheWebPageWithoutAStoreApp() {
        val (home, _) = home()
        home.mBinding.btnRate.performClick()
        // With activity checking off, which is Robolectric's default, the market: intent counts as
        // started even though nothing handles it.
        assertEquals("market://details?id=${app.packageName}", shadowOf(home).nextStartedActivity.dataString)

        // With checking on, the market: intent no longer resolves and only the https store URL has
        // a registered handler, so the second click must fall back to it.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(store)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        home.mBinding.btnRate.performClick()
        assertEquals(store, shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun shareOpensAChooserWithTheStoreLink() {
        val (home, _) = home()
        home.mBinding.btnShare.performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The SEND intent travels as the chooser's EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(store))
    }

    @Test
    fun availableUpdateShowsTheDialogLaterClosesItUpdateStartsTheFlexibleFlow() {
        home()
        // Without setUpdateAvailable the fake reports no update, so no dialog may appear.
        assertEquals("no update, no dialog", null, latestDialog())

        // 2 is the available version code handed to the fake; calling home() again makes this new
        // activity's dialog the latest one.
        val (_, fake) = home { it.setUpdateAvailable(2) }
        val later = latestDialog()!!
        assertTrue(later.isShowing)
        later.findViewById<View>(R.id.ivLatter)!!.performClick()
        assertFalse(later.isShowing)
        // The fake's confirmation flag turns true only once an update flow is started on it, so
        // Later must leave it false.
        assertFalse(fake.isConfirmationDialogVisible)

        val (_, fake2) = home { it.setUpdateAvailable(2) }
        val update = latestDialog()!!
        update.findViewById<View>(R.id.ivUpdate)!!.performClick()
        assertFalse(update.isShowing)
        assertTrue("flexible flow started", fake2.isConfirmationDialogVisible)
        // 0 is AppUpdateType.FLEXIBLE in the Play library; IMMEDIATE is 1.
        assertEquals(0, fake2.typeForUpdateInProgress)
    }

    @Test
    fun downloadedUpdateShowsTheSnackbarAndCompletesAfterFiveSeconds() {
        val (home, fake) = home { it.setUpdateAvailable(2) }
        latestDialog()!!.findViewById<View>(R.id.ivUpdate)!!.performClick()
        // These calls step the fake's install state through accepted, downloading and downloaded,
        // notifying any listener registered on the fake at each step.
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        idle()
        val text = home.getString(R.string.download_successful_restarting_app_in_5_seconds)
        assertTrue(findText(home.window.decorView, text))
        // After 4 of the announced 5 seconds, completeUpdate must not have run yet; the final
        // second lets the delayed call happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(fake.isInstallSplashScreenVisible)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("completeUpdate called", fake.isInstallSplashScreenVisible)
    }

    @Test
    fun backShowsTheExitDialogWhoseTouchAsksForAReviewAndExitClosesTheTask() {
        val (home, _) = home()
        home.onBackPressedDispatcher.onBackPressed()
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        assertFalse(home.isFinishing)

        // Clears earlier logs so the lookup below only sees lines written after this point.
        ShadowLog.clear()
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (5, 5) with no meta state is enough for the touch view to react.
        dialog.findViewById<View>(R.id.touchView)!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // The review request is detected through the Play library's PlayCore log tag, by matching
        // requestInAppReview in the message.
        assertNotNull("a review request reached the Play library",
            ShadowLog.getLogsForTag("PlayCore").firstOrNull { it.msg.contains("requestInAppReview") })

        dialog.findViewById<View>(R.id.btnExit)!!.performClick()
        assertFalse(dialog.isShowing)
        // isFinishing is the only sign checked here that Exit closes the activity.
        assertTrue(home.isFinishing)
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text; isShown also
     * requires every ancestor to be visible, so a hidden snackbar would not match.
     */
    private fun findText(view: View, text: String): Boolean = when {
        view is android.widget.TextView && view.text.toString() == text && view.isShown -> true
        view is android.view.ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }
}
