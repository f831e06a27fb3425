/*
 * Checks that SessionCallbackStub hands callbacks made on another thread to its wrapped callback
 * on the main looper, and that CustomTabSessionHandle.sendSessionExtra passes the stub and the
 * extra's name to the service's postMessage.
 */
package app.customtabs

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.customtabs.ICustomTabsService
import com.google.android.gms.internal.ads.zzbcu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CustomTabsTest {
    private val calls = mutableListOf<String>()
    private val stub = SessionCallbackStub(object : zzbcu() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            // Each record notes whether it ran on the main looper's thread.
            calls += "nav $navigationEvent ${extras?.getString("url")} main=${Looper.myLooper() == Looper.getMainLooper()}"
        }

        override fun onRelationshipValidationResult(relation: Int, origin: Uri, result: Boolean, extras: Bundle?) {
            calls += "rel $relation $origin $result"
        }
    })

    @Test
    fun callbacksArePostedToTheMainLooper() {
        val thread = Thread {
            stub.onNavigationEvent(2, Bundle().apply { putString("url", "https://example.com") })
            stub.onRelationshipValidationResult(1, Uri.parse("https://example.com"), true, null)
        }
        thread.start()
        thread.join()
        // After the worker thread has finished, nothing has run yet: the calls wait on the main
        // looper until it is idled.
        assertTrue(calls.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("nav 2 https://example.com main=true", "rel 1 https://example.com true"), calls)
    }

    @Test
    fun sendSessionExtraPostsTheNameToTheService() {
        val posted = mutableListOf<Array<Any?>>()
        // A dynamic proxy implements ICustomTabsService, keeps the arguments of each postMessage
        // call and answers 0 to every method.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICustomTabsService::class.java)) { _, method, args ->
            if (method.name == "postMessage") posted += args
            0
        } as ICustomTabsService
        CustomTabSessionHandle(service, stub, ComponentName("browser", "browser.Tabs")).sendSessionExtra("ready")
        assertEquals(1, posted.size)
        // The stub itself goes as the first argument and the name as the second.
        assertSame(stub, posted[0][0])
        assertEquals("ready", posted[0][1])
    }
}
