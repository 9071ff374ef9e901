/*
 * Saves a video's frame at time zero as a JPEG in the app cache and returns its path. It returns
 * an empty string when no frame comes back or anything throws.
 */
package app.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream

object VideoCoverUtils {
    fun createVideoCover(context: Context, videoPath: String): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            val frame = retriever.getFrameAtTime(0) ?: return ""
            val cover = File(context.cacheDir, File(videoPath).nameWithoutExtension + "_cover.jpg")
            // JPEG quality is 90; a cover from an earlier call for the same file name is
            // overwritten.
            FileOutputStream(cover).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            cover.absolutePath
        } catch (e: Exception) {
            ""
        } finally {
            retriever.release()
        }
    }
}

fun getVideoSavePath(context: Context, videoPath: String): String = VideoCoverUtils.createVideoCover(context, videoPath)
