// plain stand-in for the VideoCompress library's MediaCodec task: no codec here, so the file is written through unchanged
package app.compress

import android.os.Handler
import android.os.Looper
import app.feed.publish.VideoCompressObserver
import java.io.File

class VideoCompressTask(private val listener: VideoCompressObserver, val quality: Int) {
    fun execute(sourcePath: String, destinationPath: String) {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onStart() }
        Thread {
            val done = try {
                File(sourcePath).copyTo(File(destinationPath), true)
                true
            } catch (e: Exception) {
                false
            }
            main.post {
                if (done) {
                    listener.onProgress(100f)
                    listener.onSuccess()
                } else {
                    listener.onFail()
                }
            }
        }.start()
    }
}
