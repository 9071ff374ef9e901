/*
 * Compresses a picked video with an FFmpeg command, derives a cover image, uploads both and
 * publishes the feed. execute first sets up CompressConfig and VideoTransCoder and prepares an
 * output folder under videoFile named by the current millisecond count. It then builds encoder
 * options from the transcoder's mode and runs the command and the thumbnail step. Afterwards it
 * deletes intermediate files. On success it takes the transcoded video and thumbnail paths,
 * rotating the thumbnail for 90 or 270 degree videos. It writes the resulting paths into the
 * shared videoPath and picPath Refs and uploads them before calling pushFeed. ViewFinder.outputDir
 * is global state set here and read back when the folder is built.
 */
package app.feed.publish

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.w_2
import app.camera.ViewFinder
import app.common.joinNonBlank
import app.common.logDefault
import app.common.subscribeWithErrorHandler
import app.media.CompressConfig
import app.media.DefaultBitrateMode
import app.media.TranscodeOutput
import app.prefs.AppSettings
import app.transcode.TranscodeSettings
import app.transcode.VideoTransCoder
import app.upload.ImageUploader
import api.ApiClient
import com.mabeijianxi.smallvideorecord2.jniinterface.FFmpegBridge
import com.ralvebex.base.model.LocationInfo
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class VideoCompressPublishTask(
    private val videoFile: File,
    private val videoPath: Ref.ObjectRef<String>,
    private val picPath: Ref.ObjectRef<String>,
    private val location: LocationInfo?,
    private val content: String,
    private val type: Int,
    private val topicId: Long?,
    private val showLocation: Boolean,
    private val visibility: Int,
    private val commentVisibility: Int,
    private val viewModel: FeedPublishViewModel
) {
    /**
     * Runs the whole pipeline synchronously on the caller's thread; VideoCompressStarter launches
     * it on Dispatchers.IO. scope is used only when logging the uploaded URLs.
     */
    fun execute(scope: CoroutineScope) {

        //压缩
        val s = videoFile.absolutePath + "/"
        // videoFile is treated as a directory. Its absolute path plus a trailing slash becomes
        // ViewFinder.outputDir, so folder names can be appended to it directly.
        val outputFolder = File(s)
        if (!outputFolder.exists()) {
            outputFolder.mkdirs()
        }
        //生成压缩视频的路径
        ViewFinder.outputDir = s

        // The source is the current videoPath value. Frame rate, preset and scale are fixed here
        // and read back later through mRecorder and transCoder.
        val builder = CompressConfig.Builder()
        builder.sourcePath = videoPath.element //设置源视频地址
        builder.frameRate = 20
        val bitrateMode = DefaultBitrateMode()
        bitrateMode.preset = "faster"
        builder.mode = bitrateMode
        builder.scale = 1.0f
        val mRecorder = CompressConfig(builder)

        val transCoder = VideoTransCoder(mRecorder)
        // b is the source path as the transcoder reports it. bean is the result object whose paths
        // are written into the Refs at the end, even when the block below is skipped.
        val b = transCoder.sourcePath
        val strResult = TextUtils.isEmpty(b)
        val bean = transCoder.result

        // With an empty source path nothing is transcoded, and bean's paths go to upload as they
        // are.
        if (!strResult) {
            var info: TranscodeOutput
            val out =
                File(ViewFinder.outputDir)
            // Creates outputDir unless it already exists, is readable, and is either a directory
            // or a non-empty file.
            if (!(out.exists() && out.canRead() && (out.isDirectory || out.isFile && out.length() > 0))) {
                out.mkdirs()
            }
            //获取当前的毫秒级时间，作为文件名
            val filePrefix = System.currentTimeMillis().toString()
            //压缩为ts文件的路径
            val outPutFolderName: String = StringBuilder().append(ViewFinder.outputDir).append(filePrefix).toString()
            // The per-run folder is outputDir followed by the current millisecond count, for
            // example <videoFile>/<millis>.
            if (outPutFolderName.isNotEmpty() && !outPutFolderName.equals("null", ignoreCase = true)) {
                //清掉同名的旧文件夹后重新创建
                val outPutFolder = File(outPutFolderName)
                if (outPutFolder.exists()) {
                    if (outPutFolder.isDirectory) {
                        k1_2.v(outPutFolder)
                    } else if (outPutFolder.exists() && !outPutFolder.isDirectory) {
                        // A plain file with the folder's name is deleted so that mkdirs can create
                        // the directory.
                        outPutFolder.delete()
                    }
                }
                // Only a successful mkdirs installs a new TranscodeOutput. Otherwise outputInfo
                // keeps whatever the transcoder already held, and that value is read back next.
                if (outPutFolder.mkdirs()) {
                    info = TranscodeOutput(filePrefix, outPutFolderName)
                    transCoder.outputInfo = info
                }
            }

            info = transCoder.outputInfo
            info.inputPath = b
            val anInt = mRecorder.scale

            // Resizing happens only when the scale is above 1. The output size is the source size
            // divided by the scale, and the rotation decides which side comes first.
            if (anInt > 1.0f) {
                //按缩放比例计算输出尺寸，宽高取偶数
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(b)
                val degreen =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                val width =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                mediaMetadataRetriever.release()
                // An Int divided by a Float is truncated back to Int, and an odd result is raised
                // to even: 1080 / 1.6 = 675.0, which becomes 675 and then 676.
                var backWidth = (width!!.toInt() / anInt).toInt()
                var backHiehht = (height!!.toInt() / anInt).toInt()
                if (backHiehht % 2 != 0) {
                    backHiehht += 1
                }

                if (backWidth % 2 != 0) {
                    backWidth += 1
                }
                // Rotation 90 or 270 puts the height first. For example, a 1080 by 1920 source at
                // scale 1.5 with rotation 90 gives "1280x720". Any unlisted rotation leaves
                // outputSize empty, so no -s option is added.
                if (degreen == "90" || degreen == "270") {
                    transCoder.outputSize = String.format("%dx%d", backHiehht, backWidth)
                } else if (degreen == "0" || degreen == "180" || degreen == "360") {
                    transCoder.outputSize = String.format("%dx%d", backWidth, backHiehht)
                } else {
                    transCoder.outputSize = ""
                }
            }

            var result2 = false
            // Without a mode no FFmpeg command runs; only the thumbnail step runs, and it reads
            // the original input.
            if (transCoder.mode != null) {
                val mediaFormatMode = transCoder.mode
                // Mode type 1 adds a bitrate with a max rate. Type 2 adds a bitrate with a buffer
                // size and CBR signalling, and drops -vbr 4. The default -crf 28 stays unless type
                // 3 with a positive crf replaces it.
                val aac = if (mediaFormatMode.type == 2) "" else " -vbr 4 "
                var outputSize = transCoder.outputSize


                outputSize =
                    if (!TextUtils.isEmpty(outputSize)) "-s $outputSize" else ""

                //码率参数
                var bitrateCommand = ""
                if (mediaFormatMode.type == 1) {
                    bitrateCommand = String.format(
                        " -x264opts bitrate=%d:vbv-maxrate=%d ",
                        mediaFormatMode.bitrate,
                        mediaFormatMode.maxBitrate
                    )
                } else if (mediaFormatMode.type == 2) {
                    bitrateCommand = String.format(
                        " -x264opts bitrate=%d:vbv-bufsize=%d:nal_hrd=cbr ",
                        mediaFormatMode.bitrate,
                        mediaFormatMode.bufferSize
                    )
                }

                var crfCommand = "-crf 28"
                if (TextUtils.isEmpty("-crf 28")) {
                    crfCommand = ""
                }
                if (mediaFormatMode.type == 3 && mediaFormatMode.crf > 0) {
                    crfCommand = String.format("-crf %d ", mediaFormatMode.crf)
                }

                var presetCommand = "-preset:v ultrafast"
                if (TextUtils.isEmpty("-preset:v ultrafast")) {
                    presetCommand = ""
                }
                // A non-empty preset on the mode replaces -preset:v ultrafast.
                if (!TextUtils.isEmpty(mediaFormatMode.preset)) {
                    presetCommand = String.format("-preset %s ", mediaFormatMode.preset)
                }

                // The options appear in this order: input, libx264 with bitrate, crf, preset,
                // libfdk_aac with optional -vbr 4, the transcoder's frame-rate command, optional
                // -s size, then the output video path. Empty options leave only extra spaces.
                val command = String.format(
                    "ffmpeg -threads 16 -i %s -c:v libx264 %s %s %s -c:a libfdk_aac %s %s %s %s",
                    transCoder.outputInfo.inputPath,
                    bitrateCommand,
                    crfCommand,
                    presetCommand,
                    aac, transCoder.frameRateCommand, outputSize, transCoder.outputInfo.getOutputVideoPath()
                )
                // A return of 0 counts as success. The thumbnail step still runs whatever the
                // result is.
                val result = FFmpegBridge.a(command) == 0
                result2 =
                    w_2.d(
                        transCoder.outputInfo.getOutputVideoPath(),
                        transCoder.outputInfo.thumbnailPath,
                        TranscodeSettings.thumbnailTime.toString()
                    )
                // Cleanup deletes plain files in the run folder whose names contain .ts or temp.
                // Subfolders are kept.
                val tsFileOutPath = transCoder.outputInfo.folderPath
                if (tsFileOutPath != null && tsFileOutPath.length > 0) {
                    val outPutFolder = File(tsFileOutPath)
                    if (outPutFolder.exists() && outPutFolder.isDirectory) {
                        val ary = outPutFolder.listFiles()
                        for (f in ary) {
                            if (!f.isDirectory) {
                                if (f.name.contains(".ts") || f.name.contains("temp")) {
                                    f.delete()
                                }
                            }
                        }
                    }
                }
                // Success requires both the encode and the thumbnail step to succeed.
                result2 = result2 and result
            } else {
                // In this branch cleanup removes only names containing .ts.
                val info = transCoder.outputInfo
                result2 =
                    w_2.d(info.inputPath, info.thumbnailPath, TranscodeSettings.thumbnailTime.toString())
                val tsFileOutPath = transCoder.outputInfo.folderPath
                if (tsFileOutPath != null && tsFileOutPath.length > 0) {
                    val outPutFolder = File(tsFileOutPath)
                    if (outPutFolder.exists() && outPutFolder.isDirectory) {
                        val ary = outPutFolder.listFiles()
                        for (f in ary) {
                            if (!f.isDirectory) {
                                if (f.name.contains(".ts")) {
                                    f.delete()
                                }
                            }
                        }
                    }
                }
            }

            // On success bean points at the output video and its thumbnail. The output video's
            // rotation metadata then decides whether the cover is turned.
            if (result2) {
                bean.videoPath = transCoder.outputInfo.getOutputVideoPath()
                bean.picPath = transCoder.outputInfo.thumbnailPath
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(transCoder.outputInfo.getOutputVideoPath())
                val degreen =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                val width =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                mediaMetadataRetriever.release()
                // For 90 or 270 degrees, the thumbnail is decoded, rotated by that angle with
                // filtering, and saved as a quality-100 JPEG under a random name in the run
                // folder.
                if (degreen == "90" || degreen == "270") {
                    //竖屏视频把封面图按角度转正
                    val orginalWidth =
                        width!!.toInt()
                    val orginalHeight =
                        height!!.toInt()
                    val degree = degreen!!.toInt()
                    val a = BitmapFactory.decodeFile(transCoder.outputInfo.thumbnailPath)
                    val m = Matrix()

                    m.postRotate(degree.toFloat()) // 旋转angle度

                    val bitmap = Bitmap.createBitmap(
                        a,
                        0,
                        0,
                        a.width,
                        a.height,
                        m,
                        true
                    )
                    val imgName = UUID.randomUUID().toString() + ".jpg"
                    // 将Bitmap转化为file
                    val file = File(transCoder.outputInfo.folderPath, imgName)
                    var outPutFolderName: String? = null
                    var out: FileOutputStream? = null
                    // outPutFolderName is set only after the stream opens, so a
                    // FileNotFoundException leaves bean.picPath on the unrotated thumbnail. flush
                    // and close run in finally, and an IOException from them is caught by the
                    // outer try, which also skips the assignment.
                    try {
                        try {
                            out = FileOutputStream(file)
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } finally {
                            out?.flush()
                            out?.close()
                        }
                        if (out != null) outPutFolderName = file.toString()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }

                    if (!TextUtils.isEmpty(outPutFolderName)) {
                        bean.picPath = outPutFolderName
                    }
                } else if (degreen == "0" || degreen == "180" || degreen == "360") {
                    width!!.toInt()
                    height!!.toInt()
                }
            }
        }

        // The shared Refs take bean's paths whether or not compression succeeded. The
        // compress_video_url record that the starter wrote for this path is then cleared.
        videoPath.element = bean.videoPath
        picPath.element = bean.picPath

        //清空压缩记录
        AppSettings.update("compress_video_url", "")


        // The cover is listed before the video. The returned URLs are joined with commas, or sent
        // as null when there are none, and pushFeed's result goes through
        // subscribeWithErrorHandler with NotifyPublishViewAction(viewModel).
        ImageUploader.uploadAll(
            listOf(
                picPath.element,
                videoPath.element
            )
        ) { urls ->
            logDefault(scope, joinNonBlank(",", urls))
            subscribeWithErrorHandler(
                ApiClient.getInstance()
                    .pushFeed(
                        content,
                        if (urls.isEmpty()) null else joinNonBlank(",", urls),
                        type, topicId, showLocation, location?.province, location?.district,
                        location?.title, location?.cityCode, location?.city, location?.lat, location?.lng,
                        visibility, commentVisibility
                    ),
                null,
                NotifyPublishViewAction(viewModel)
            )
        }

    }
}
