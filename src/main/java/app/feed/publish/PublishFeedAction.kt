/*
 * Publishes a feed post from the publish screen. It rejects a post that has neither media nor
 * text, turns the visibility labels and the media type into numeric codes, and shows a loading
 * dialog kept in the shared mLoading reference. Text goes straight to pushFeed. Images are
 * uploaded first and then posted by PublishMediaAction. A video is rejected, uploaded as it is
 * through UploadFeedImages, or compressed through VideoCompressStarter, depending on its size and
 * duration.
 */
package app.feed.publish

import android.media.MediaMetadataRetriever
import android.os.Environment
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import com.ralvebex.base.view.dialog.LoadingDialog
import api.ApiClient
import app.callback.ErrorCallback
import app.callback.NextCallback
import app.common.ImageUploadCallback
import app.common.applySchedulers
import app.common.joinWith
import app.common.showToast
import app.dialog.mLoading
import app.upload.ImageUploader
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class PublishFeedAction(private val activity: FeedPublishActivity) : (() -> Unit) {
    override fun invoke() {
        val mediaList = activity.mediaAdapter.data
        // 如果选择的图片为空
        if (activity.mediaAdapter.data.isNullOrEmpty() &&
            activity.binding.mContentInput.text.toString().isBlank()
        ) {
            // Media alone or text alone is enough; when both are missing, nothing is sent and no
            // loading dialog appears.
            activity.showToast("请先输入或选择要发布的内容哦")
            return
        }

        // The label written by VisibilitySetter is compared with the self-only string resource. A
        // match gives 10 and any other label gives 0, so the shown text must match the resource
        // exactly.
        val visibility =
            if (activity.binding.tvVisibility.text.toString() == activity.getString(
                    R.string.text_feed_visibility_self
                )
            ) 10 else 0

        // Comments work the same way: the self-only label gives 10, the banned label gives -1 and
        // anything else gives 0.
        val commentVisibility = when (activity.binding.tvCommentVisibility.text.toString()) {
            activity.getString(R.string.text_feed_visibility_comment_self) -> 10
            activity.getString(R.string.text_feed_visibility_comment_ban) -> -1
            else -> 0
        }

        // The resolved type both selects the branch below and is sent as mediaType: text 0, image
        // 1, video 2.
        val type = when (EventTypeResolver.resolve(activity.mediaType)) {
            EventTypeResolver.Type.Text -> 0
            EventTypeResolver.Type.Image -> 1
            EventTypeResolver.Type.Video -> 2
        }

        // 1.显示上传loading
        mLoading?.get()?.b()
        // The new dialog is held only weakly in the global mLoading, which the compress observers
        // also reach on failure; any earlier dialog in mLoading gets b() called first.
        val loading = WeakReference(LoadingDialog(activity))
        mLoading = loading
        loading.get()?.run {
            b_4 = com.lxj.xpopup.core.PopupInfo()
            l()
        }

        // 2.上传图片
        activity.presenter?.run {
            val content = activity.binding.mContentInput.text.toString()
            val paths = mediaList.map { it.realPath }
            val topicId = activity.topic?.id
            val hasLocation = activity.hasLocation
            val locationInfo = activity.location
            when (type) {
                0 -> {
                    ApiClient.getInstance().pushFeed(
                        content = content,
                        mediaPath = joinWith(",", paths),
                        mediaType = type,
                        topicId = topicId,
                        showLocation = hasLocation,
                        province = locationInfo?.province,
                        district = locationInfo?.district,
                        addressTitle = locationInfo?.title,
                        cityCode = locationInfo?.cityCode,
                        city = locationInfo?.city,
                        lat = locationInfo?.lat,
                        lng = locationInfo?.lng,
                        visibility = visibility,
                        commentVisibility = commentVisibility
                    )
                        .applySchedulers()
                        .doSubscribeOnNet(
                            NextCallback(this, 3),
                            ErrorCallback(
                                this,
                                9
                            )
                        )
                }
                1 -> {
                    // Images are uploaded first; the resulting URL list reaches PublishMediaAction
                    // through ImageUploadCallback, which makes the actual post.
                    ImageUploader.instance.uploadImages(
                        ImageUploadCallback(
                            PublishMediaAction(
                                type,
                                visibility,
                                commentVisibility,
                                this,
                                locationInfo,
                                topicId,
                                content,
                                hasLocation
                            )
                        ),
                        3,
                        1,
                        paths
                    )
                }
                2 -> {
                    // Mutable boxes shared by the compress and upload actions, so a path written
                    // through one is seen by every holder. The video path starts as the first
                    // selected item or empty.
                    val videoPathRef = Ref.ObjectRef<String>()
                    videoPathRef.element = paths.firstOrNull().orEmpty()
                    val picPathRef = Ref.ObjectRef<String>()
                    picPathRef.element = ""
                    // This is the working directory for compression: the app cache dir, or the
                    // public Movies directory when the cache dir is null.
                    val compressVideoUrl = App.getInstance()
                        .cacheDir?.absolutePath
                        ?: Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_MOVIES
                        ).absolutePath
                    val videoPath = videoPathRef.element
                    val compressAction = VideoCompressStarter(
                        type,
                        visibility,
                        commentVisibility,
                        this,
                        locationInfo,
                        topicId,
                        compressVideoUrl,
                        content,
                        videoPathRef,
                        picPathRef,
                        hasLocation
                    )
                    val uploadAction = UploadFeedImages(
                        picPathRef,
                        videoPathRef,
                        this,
                        locationInfo,
                        content,
                        type,
                        topicId,
                        hasLocation,
                        visibility,
                        commentVisibility
                    )

                    val errorAction = PublishErrorHandler(this)

                    // The size stays 0 if it can't be read, and File.length also gives 0 for a
                    // missing file, so a size of 0 goes on to the duration checks.
                    var fileSize = 0L
                    try {
                        fileSize = File(videoPath).length()
                    } catch (e: Exception) {
                    }

                    when {
                        // Files from 1 byte up to just under 3 MiB (3,145,728 bytes) are uploaded
                        // without reading their duration.
                        fileSize > 0L && fileSize < 3 * 1024 * 1024L -> {
                            // 视频文件小于3M不压缩
                            uploadAction()
                        }
                        else -> {
                            var videoLengthSecond = 0
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(videoPath)
                                // Duration is in milliseconds and integer division drops the
                                // remainder, e.g. "60900" gives 60, which passes the limit below;
                                // any failure leaves 0.
                                val duration =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                videoLengthSecond = (duration?.toInt() ?: 0) / 1000
                            } catch (e: Exception) {
                            } finally {
                                try {
                                    retriever.release()
                                } catch (e: Exception) {
                                }
                            }
                            // 超过60秒不支持，文件相对时长偏大或超过30M时先压缩
                            when {
                                // A length over 60 whole seconds, e.g. 61, is reported through
                                // PublishErrorHandler and nothing is uploaded.
                                videoLengthSecond > 60 -> {
                                    errorAction("不支持大于60秒的视频")
                                }
                                // The allowance is 0.3 MiB per second: a 20-second clip allows 20
                                // × 1,048,576 × 0.3 = 6,291,456 bytes, so a 10 MiB file is
                                // compressed. With an unreadable duration the allowance is 0 and
                                // any non-empty file is compressed.
                                fileSize > videoLengthSecond * 1024 * 1024 * 0.3 -> {
                                    compressAction(fileSize)
                                }
                                // A file within the allowance, e.g. 5 MiB for that 20-second clip,
                                // is uploaded as it is.
                                fileSize <= 30 * 1024 * 1024L -> {
                                    uploadAction()
                                }
                                else -> {
                                    compressAction(fileSize)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
