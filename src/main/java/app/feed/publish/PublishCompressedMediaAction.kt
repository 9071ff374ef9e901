/*
 * Sends the feed post once the upload started by PrepareVideoCompressAction returns its file URLs.
 * It logs the URLs and posts the content with the comma-joined URLs and the flattened location.
 * The response goes to SuccessCallback or ErrorHandler on the presenter.
 */
package app.feed.publish

import com.ralvebex.base.model.LocationInfo
import api.ApiClient
import app.callback.SuccessCallback
import app.common.applySchedulers
import app.common.joinWith
import app.common.logd
import app.handler.ErrorHandler

class PublishCompressedMediaAction(
    private val type: Int,
    private val visibility: Int,
    private val commentVisibility: Int,
    private val presenter: FeedPublishViewModel,
    private val location: LocationInfo?,
    private val topicId: Long?,
    private val content: String,
    private val showLocation: Boolean
) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        presenter.logd(joinWith(",", paths))
        ApiClient.getInstance().pushFeed(
            content = content,
            mediaPath = paths.takeIf {
                it.isNotEmpty()
            }?.run {
                joinWith(",", paths)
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
        ).applySchedulers().doSubscribeOnNet(SuccessCallback(presenter, 9), ErrorHandler(presenter, 14))
    }
}
