/*
 * Takes the URL list from the image upload that PublishFeedAction starts through
 * ImageUploadCallback, and posts the feed with the same fields PublishCompressedMediaAction sends.
 * It differs by accepting an untyped list and by reporting results through SuccessAction and
 * FailureConsumer.
 */
package app.feed.publish

import com.ralvebex.base.model.LocationInfo
import app.action.SuccessAction
import api.ApiClient
import app.common.applySchedulers
import app.common.joinWith
import app.consumer.FailureConsumer

/**
 * Receives the uploaded image URLs and creates the feed.
 */
class PublishMediaAction(
    private val type: Int,
    private val visibility: Int,
    private val commentVisibility: Int,
    private val presenter: FeedPublishViewModel,
    private val location: LocationInfo?,
    private val topicId: Long?,
    private val content: String,
    private val showLocation: Boolean
) : (List<*>) -> Unit {

    override fun invoke(paths: List<*>) {
        ApiClient.getInstance().pushFeed(
            content = content,
            mediaPath = paths.takeIf {
                // An empty list gives a null media path; each element is turned into text with
                // toString, so a null element becomes "null" in the joined string.
                it.isNotEmpty()
            }?.run {
                joinWith(",", paths.map { it.toString() })
            },
            mediaType = type,
            topicId = topicId,
            showLocation = showLocation,
            province = location?.province,
            city = location?.city,
            cityCode = location?.cityCode,
            district = location?.district,
            addressTitle = location?.title,
            lat = location?.lat,
            lng = location?.lng,
            visibility = visibility,
            commentVisibility = commentVisibility
        ).applySchedulers().doSubscribeOnNet(SuccessAction(presenter, 9), FailureConsumer(presenter, 6))
    }
}
