/*
 * Makes a cover image from the video, uploads the cover and the video, then posts the feed with
 * the uploaded URLs. It runs as a no-argument function. picPath and videoPath are shared Ref
 * holders, so the cover path written here can be seen by any other holder of the same Ref. The
 * upload callback logs the comma-joined URLs and passes them to pushFeed along with the content,
 * topic, visibility and location fields.
 */
package app.feed.publish

import app.common.cachedRequest
import app.common.joinNonBlank
import app.common.logDefault
import app.db.DispatchAdapter
import app.db.DispatchListener
import app.upload.ImageUploader
import app.video.VideoCoverUtils
import api.ApiClient
import com.lanvetra.xin.App
import com.ralvebex.base.model.LocationInfo
import kotlin.jvm.internal.Ref

class UploadFeedImages(

    private val picPath: Ref.ObjectRef<String>,
    private val videoPath: Ref.ObjectRef<String>,
    private val viewModel: FeedPublishViewModel,
    private val location: LocationInfo?,
    private val content: String,
    private val type: Int,
    private val topicId: Long?,
    private val showLocation: Boolean,
    private val visibility: Int,
    private val commentVisibility: Int
) : () -> Unit {
    override fun invoke() {
        // picPath receives createVideoCover's result for videoPath, and it goes first in the
        // upload list.
        picPath.element = VideoCoverUtils.createVideoCover(App.getInstance(), videoPath.element)
        ImageUploader.uploadAll(listOf(picPath.element, videoPath.element)) { urls ->
            logDefault(viewModel, joinNonBlank(",", urls))
            // An empty URL list is sent as null instead of a joined string. A null location sends
            // null for every location field. Success goes to DispatchListener and errors go to
            // DispatchAdapter, both bound to the view model.
            cachedRequest(
                ApiClient.getInstance()
                    .pushFeed(
                        content,
                        if (urls.isEmpty()) null else joinNonBlank(",", urls),
                        type, topicId, showLocation, location?.province, location?.district,
                        location?.title, location?.cityCode, location?.city, location?.lat, location?.lng,
                        visibility, commentVisibility
                    )
            ).subscribe(DispatchListener(viewModel, 10), DispatchAdapter(viewModel, 8)::call)
        }
    }
}
