/*
 * Checks that TopicsRequesterImpl runs the service's fetchTopics on another thread and completes
 * the returned future with its response or its error.
 */
package topics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import topicsapi.TopicsRequest
import topicsapi.TopicsResponse
import topicsapi.TopicsServiceImpl
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TopicsRequesterTest {
    /**
     * Wraps a TopicsServiceImpl whose fetchTopics just runs the given lambda.
     */
    private fun requester(fetch: () -> TopicsResponse) = TopicsRequester.TopicsRequesterImpl(object : TopicsServiceImpl() {
        override fun fetchTopics(request: TopicsRequest) = fetch()
    })

    @Test
    fun futureCompletesWithTheResponseFetchedOffTheCallingThread() {
        val response = TopicsResponse(listOf(10, 20))
        var fetchThread: Thread? = null
        val future = requester { fetchThread = Thread.currentThread(); response }.getTopics(TopicsRequest())
        // get with a 5 s limit returns the same response object; the thread recorded by the fetch
        // is read only after get returns.
        assertSame(response, future.get(5, TimeUnit.SECONDS))
        assertNotSame(Thread.currentThread(), fetchThread)
    }

    @Test
    fun futureFailsWithTheFetchError() {
        val future = requester { throw IllegalStateException("no service") }.getTopics(TopicsRequest())
        val error = assertThrows(ExecutionException::class.java) { future.get(5, TimeUnit.SECONDS) }
        // The fetch error arrives as the cause of an ExecutionException, with its type and message
        // unchanged.
        assertEquals(IllegalStateException::class.java, error.cause!!.javaClass)
        assertEquals("no service", error.cause!!.message)
    }
}
