// Stands in for the ad-services Topics API's response: the topic ids for the caller.
package topicsapi

class TopicsResponse(val topics: List<Int>)
