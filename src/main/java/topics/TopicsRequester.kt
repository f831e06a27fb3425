package topics

import androidx.activity.ActivityUtils
import builders.ViewUtils
import com.google.common.util.concurrent.ListenableFuture
import dispatch.DispatcherHolder
import kotlinx.coroutines.Dispatchers
import service.TopicsService
import topicsapi.TopicsRequest
import topicsapi.TopicsResponse
import topicsapi.TopicsServiceImpl

/**
 * Requests topics from a [TopicsService] and hands the result back as a future.
 */
abstract class TopicsRequester {

    class TopicsRequesterImpl(
        topicsService: TopicsServiceImpl,
    ): TopicsRequester() {
        /**
         * Kept as the TopicsService interface, so getTopics depends only on fetchTopics, not on
         * TopicsServiceImpl.
         */
        val topicsService: TopicsService = topicsService

        /**
         * Each call starts one fetchTopics for the request and returns its result wrapped as a
         * ListenableFuture.
         */
        fun getTopics(request: TopicsRequest): ListenableFuture<TopicsResponse> {
            val mainDispatcher = Dispatchers.Main
            val topicsplorationFuture =
                ViewUtils
                    .async(ActivityUtils.asCoroutineDispatcher(DispatcherHolder.dispatcher)) {
                        topicsService.fetchTopics(request)
                    }
            return ActivityUtils.toListenableFuture(topicsplorationFuture)
        }
    }
}
