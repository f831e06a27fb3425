package topics

import androidx.activity.a0_2
import builders.ViewUtils
import coroutines.Dispatchers
import coroutines.MainDispatcher
import dispatch.DispatcherHolder
import future.ResultFuture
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
         * ResultFuture.
         */
        fun getTopics(request: TopicsRequest): ResultFuture<TopicsResponse> {
            val mainDispatcher = MainDispatcher.dispatcher
            val topicsplorationFuture =
                ViewUtils
                    .async(Dispatchers.fromExecutor(DispatcherHolder.dispatcher)) {
                        topicsService.fetchTopics(request)
                    }
            return a0_2.a(topicsplorationFuture)
        }
    }
}
