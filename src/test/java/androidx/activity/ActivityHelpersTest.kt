/*
 * Checks three helpers: BackEventCompat copying a platform back event, ActivityResultDispatcher
 * routing a result through a ResultRegistry by request code, and the lookup tables in
 * ComponentUtils and FirebaseComponentHelper.
 */
package androidx.activity

import android.window.BackEvent
import androidx.activity.result.ResultRegistry
import contract.ResultContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityHelpersTest {
    @Test
    fun backEventCompatCopiesThePlatformEvent() {
        val event = BackEventCompat(BackEventHelper.INSTANCE.createBackEvent(12f, 34f, 0.25f, BackEvent.EDGE_RIGHT))
        assertEquals(listOf(12f, 34f, 0.25f), listOf(event.touchX, event.touchY, event.progress))
        assertEquals(BackEvent.EDGE_RIGHT, event.swipeEdge)
        // swipeEdge prints as the int value of BackEvent.EDGE_RIGHT, and the floats print in their
        // Kotlin default form.
        assertEquals("BackEventCompat{touchX=12.0, touchY=34.0, progress=0.25, swipeEdge=1}", event.toString())
    }

    /**
     * Each call gives a new registry in which request code 7 maps to the key "pick", already
     * marked launched, so results for code 7 resolve to that key.
     */
    private fun registry() = ResultRegistry().apply { requestCodeToKey[7] = "pick"; launchedKeys += "pick" }

    @Test
    fun resultGoesToTheRegisteredCallbackOrStaysPending() {
        val delivered = mutableListOf<Any?>()
        val withCallback = registry().apply { keyToCallback["pick"] = ResultRegistry.RegisteredCallback { delivered += it } }
        ActivityResultDispatcher(withCallback, 7, ResultContract.SyncResult("photo")).run()
        assertEquals(listOf("photo"), delivered)
        // Delivery to a callback also removes the key from launchedKeys and leaves no pending
        // result.
        assertFalse("pick" in withCallback.launchedKeys)
        assertNull(withCallback.pendingResults["pick"])

        // Already parsed: kept as a parsed result, in place of any raw pending one.
        val noCallback = registry().apply { pendingResults["pick"] = "old" }
        ActivityResultDispatcher(noCallback, 7, ResultContract.SyncResult("photo")).run()
        assertEquals("photo", noCallback.parsedPendingResults["pick"])
        assertNull(noCallback.pendingResults["pick"])

        // Code 8 has no key in this registry, so nothing reaches the callback.
        ActivityResultDispatcher(withCallback, 8, ResultContract.SyncResult("other")).run()
        assertEquals(listOf("photo"), delivered)
    }

    @Test
    fun tablesAnswerKnownInputAndRejectOthers() {
        assertEquals(listOf(0L, 2L, 4L), listOf(1, 3, 5).map { ComponentUtils.indexToValue(it) })
        // Inputs outside a table fail with NullPointerException instead of giving a default value.
        assertThrows(NullPointerException::class.java) { ComponentUtils.indexToValue(6) }
        assertEquals(listOf(50, 0, 0, 255), (1..4).map { FirebaseComponentHelper.alphaForState(it) })
        assertThrows(NullPointerException::class.java) { FirebaseComponentHelper.alphaForState(0) }
        // statusName gives the text "null" for 3 rather than throwing.
        assertEquals(listOf("OK", "BAD_CONFIG", "null"), (1..3).map { FirebaseComponentHelper.statusName(it) })
    }
}
