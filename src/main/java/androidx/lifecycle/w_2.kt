package androidx.lifecycle

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.util.ActivityTracker

/** One merged helper: the device's model and system version (i()), and the app-store page (e.l()). */
class w_2 private constructor(val model: String, val system: String) {
    fun l() {
        val activity = ActivityTracker.currentActivity ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    companion object {
        @JvmField
        val e = w_2(Build.MODEL, Build.VERSION.RELEASE)

        @JvmStatic
        fun i(): w_2 = w_2(Build.MODEL, Build.VERSION.RELEASE)

        // a video frame at the given second written as a JPEG (the thumbnail step of the video compressor)
        @JvmStatic
        fun d(videoPath: String?, outputPath: String?, seconds: String): Boolean {
            val retriever = android.media.MediaMetadataRetriever()
            return try {
                retriever.setDataSource(videoPath)
                val frame = retriever.getFrameAtTime((seconds.toLongOrNull() ?: 0L) * 1_000_000L) ?: return false
                java.io.FileOutputStream(outputPath).use { frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
                true
            } catch (e: Exception) {
                false
            } finally {
                retriever.release()
            }
        }
    }
}
