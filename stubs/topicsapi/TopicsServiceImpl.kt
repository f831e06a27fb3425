// Stands in for the ad-services Topics service (an ad service, not rebuilt): it answers with no topics.
package topicsapi

import service.TopicsService

open class TopicsServiceImpl : TopicsService {
    override fun fetchTopics(request: TopicsRequest): TopicsResponse = TopicsResponse(emptyList())
}
