// Stands in for the ad-services Topics API as TopicsRequester calls it: fetches the topics for a request.
package service

import topicsapi.TopicsRequest
import topicsapi.TopicsResponse

interface TopicsService {
    fun fetchTopics(request: TopicsRequest): TopicsResponse
}
