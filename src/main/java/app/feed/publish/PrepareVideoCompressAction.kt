/*
 * Runs once video compression succeeds, as the success hook of VideoCompressCallback and
 * VideoCompressListener. It resolves the saved video path from fileNameRef and stores it in
 * pathRef. It then uploads that path together with cacheDirPath and passes the returned URLs, with
 * the post settings it carries, to PublishCompressedMediaAction.
 */
package app.feed.publish

import com.lanvetra.xin.App
import com.ralvebex.base.model.LocationInfo
import app.prefs.AppSettings
import app.upload.ImageUploader
import app.video.getVideoSavePath
import kotlin.jvm.internal.Ref

class PrepareVideoCompressAction(
    private val type: Int,
    private val visibility: Int,
    private val commentVisibility: Int,
    private val presenter: FeedPublishViewModel,
    private val location: LocationInfo?,
    private val topicId: Long?,
    private val cacheDirPath: String,
    private val content: String,
    private val pathRef: Ref.ObjectRef<String>,
    private val fileNameRef: Ref.ObjectRef<String>,
    private val showLocation: Boolean
) : () -> Unit {
    override fun invoke() {
        // Clears the compress_video_url setting before the upload starts.
        AppSettings.update("compress_video_url", "")
        val savePath = getVideoSavePath(App.getInstance(), fileNameRef.element)
        // The path is written back into the shared box so every holder of pathRef sees the saved
        // path.
        pathRef.element = savePath
        ImageUploader.instance.uploadFiles(
            listOf(
                savePath,
                cacheDirPath
            ), PublishCompressedMediaAction(
                type,
                visibility,
                commentVisibility,
                presenter,
                location,
                topicId,
                content,
                showLocation
            )
        )
    }
}
