/*
 * Robolectric tests of the start flow: the splash moving on to terms or home by whether terms were
 * accepted, and showing an app-open ad already in AppOpenAdCache. Each launch advances the main
 * looper two seconds so posted and delayed work runs, then reads what was started. AppOpenAdCache
 * is global state the splash reads, so tests seed it before launching and clearAdCache() empties
 * it after each.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import adcache.AppOpenAdCache
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wangwei.mousecursorpad.bigphonemouse.developers.R
import java.time.Duration

/** Job 1: launcher -> terms on first run (accept / decline) -> home; the splash's app-open ad. */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launchSplash(): SplashActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails if the manifest's launcher entry is not the splash.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /**
     * Null when nothing was started; each call takes the intent off the queue.
     */
    private fun nextScreen(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @After
    fun clearAdCache() {
        AppOpenAdCache.isLoaded = false
        AppOpenAdCache.cachedAd = null
    }

    @Test
    fun firstStartShowsTermsAndAcceptOpensHomeAndIsRemembered() {
        val splash = launchSplash()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse("the stand-in answers no fill", AppOpenAdCache.isLoaded)
        assertEquals(MouseCursorTermAndConditionActivity::class.java.name, nextScreen(splash))
        assertTrue(splash.isFinishing)

        // Robolectric only records a started activity, so the terms screen is built here by hand.
        val terms = Robolectric.buildActivity(MouseCursorTermAndConditionActivity::class.java).setup().get()
        terms.findViewById<View>(R.id.tvAccept).performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen(terms))
        assertTrue(terms.isFinishing)

        // Preferences last for the whole test, so the acceptance stored by the click sends this
        // launch straight to home.
        val again = launchSplash()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HomeActivity::class.java.name, nextScreen(again))
    }

    @Test
    fun declineClosesTheTermsTask() {
        val terms = Robolectric.buildActivity(MouseCursorTermAndConditionActivity::class.java).setup().get()
        terms.findViewById<View>(R.id.tvDecline).performClick()
        assertTrue(terms.isFinishing)
        assertNull(nextScreen(terms))
        // The default false means an unset flag passes too: decline must not store acceptance.
        assertFalse(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("IsTermsAccepted", false))
    }

    /** An app-open ad that loaded in time is shown; its dismissal goes on to the next screen. */
    @Test
    fun loadedAppOpenAdIsShownThenTheSplashGoesOn() {
        // Records the callback the splash sets and the activity it shows on, instead of showing
        // anything.
        val ad = object : AppOpenAd() {
            var callback: FullScreenContentCallback? = null
            var shownOn: Activity? = null
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
            override fun show(activity: Activity) { shownOn = activity }
        }
        AppOpenAdCache.isLoaded = true
        AppOpenAdCache.cachedAd = ad
        AppOpenAdCache.loadTime = System.currentTimeMillis()
        val splash = launchSplash()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertSame(splash, ad.shownOn)
        assertNull(nextScreen(splash))
        assertFalse("shown once", AppOpenAdCache.isLoaded)

        // Plays the user closing the ad through the callback the splash set; !! fails if it set
        // none.
        ad.callback!!.onAdDismissedFullScreenContent()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Terms, not home, as nothing in this test accepted them.
        assertEquals(MouseCursorTermAndConditionActivity::class.java.name, nextScreen(splash))
    }
}
