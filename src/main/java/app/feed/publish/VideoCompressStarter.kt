/*
 * Starts publishing a video once its size is known. It shows a waiting toast, makes sure a
 * xin_compress folder exists under cacheDir, and first copies the video there when its path
 * contains a space. It then compares the path with the compress_video_url setting. On a match it
 * hands the video to VideoCompressTask with a PrepareVideoCompressAction, choosing the listener by
 * file size. Otherwise it records the path and runs VideoCompressPublishTask on the IO dispatcher.
 * videoPath and picPath are Refs shared with those tasks, which write updated paths into them.
 */
package app.feed.publish

import app.common.showToast
import app.compress.VideoCompressTask
import app.prefs.AppSettings
import com.ralvebex.base.model.LocationInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoCompressStarter(
    private val type: Int,
    private val visibility: Int,
    private val commentVisibility: Int,
    private val viewModel: FeedPublishViewModel,
    private val location: LocationInfo?,
    private val topicId: Long?,
    private val cacheDir: String,
    private val content: String,
    private val videoPath: Ref.ObjectRef<String>,
    private val picPath: Ref.ObjectRef<String>,
    private val showLocation: Boolean
) : (Long) -> Unit {
    override fun invoke(videoSize: Long) {
        showToast(viewModel, "视频压缩处理中\n可能需要些时间 请耐心稍等")
        //创建压缩文件夹
        val xin_compress = File(
            ("$cacheDir/xin_compress")
        )
        // mkdir creates only the last level, so cacheDir itself must already exist.
        if (!xin_compress.exists()) {
            xin_compress.mkdir()
        }
        //路径含空格时先把视频复制到压缩文件夹

        if (videoPath.element.contains(" ")) {
            // The copy is named by the current millisecond count with a .mp4 suffix inside
            // xin_compress.
            val compressUrlOne = (cacheDir
                    + "/xin_compress/" + System.currentTimeMillis() + ".mp4")
            var copied = false
            try {
                FileInputStream(videoPath.element).use { input: InputStream ->
                    FileOutputStream(compressUrlOne).use { output: OutputStream ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = input.read(buffer)
                            // A read of zero or less ends the copy; -1 marks end of stream.
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                    }
                }
                copied = true
            } catch (e: Exception) {
            }
            // Any exception leaves copied false, so the original path is kept and the partial copy
            // stays on disk.
            if (copied) {
                videoPath.element = compressUrlOne
            }
        }
        val compress_video_url = AppSettings.get("compress_video_url")
        // Only a path equal to the stored compress_video_url goes to VideoCompressTask. Any other
        // path is stored under that key and then sent to VideoCompressPublishTask, which clears
        // the key again.
        if (videoPath.element == compress_video_url) {
            AppSettings.update("compress_video_url", videoPath.element)

            // The target file sits in cacheDir and is named with the current date and time to the
            // second.
            val compressUrl = (cacheDir + File.separator
                    + "VID_青友" + SimpleDateFormat("yyyyMMdd_HHmmss").format(
                Date()
            ) + ".mp4")

            val originVideoUrl = videoPath.element

            val prepareVideoCompressAction = app.feed.publish.PrepareVideoCompressAction(
                type,
                visibility,
                commentVisibility,
                viewModel,
                location,
                topicId,
                compressUrl,
                content,
                picPath,
                videoPath, showLocation,
            )
            // The threshold is 30 MiB, which is 31,457,280 bytes. Larger files use
            // VideoCompressListener with 3, and the rest use VideoCompressCallback with 2, both
            // wrapping the same action.
            if (videoSize > 30 * 1024 * 1024) {
                VideoCompressTask(
                    app.feed.publish.VideoCompressListener(prepareVideoCompressAction), 3
                ).execute(
                    originVideoUrl, compressUrl
                )
            } else {
                VideoCompressTask(
                    app.feed.publish.VideoCompressCallback(prepareVideoCompressAction), 2
                ).execute(
                    originVideoUrl, compressUrl
                )
            }


        } else {
            AppSettings.update("compress_video_url", videoPath.element)

            // GlobalScope ties the task to no lifecycle, so it keeps running if the screen goes
            // away. The IO dispatcher keeps the encode off the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                app.feed.publish.VideoCompressPublishTask(
                    xin_compress,
                    videoPath,
                    picPath,
                    location,
                    content,
                    type,
                    topicId,
                    showLocation,
                    visibility,
                    commentVisibility,
                    viewModel
                ).execute(this)
            }


        }


    }


}
