// Stands in for the ad-services Topics API's request.
package topicsapi

class TopicsRequest
