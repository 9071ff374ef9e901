// working replacement for XUpdate (com.xuexiang.xupdate): the file download listener
package download

import java.io.File

interface DownloadListener {
    fun onStart()

    fun onProgress(progress: Float, total: Long)

    fun onFinished(file: File?)

    fun onError(error: Throwable)
}
