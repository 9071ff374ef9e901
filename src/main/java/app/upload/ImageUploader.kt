package app.upload

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.UUID

object ImageUploader {
    /** Where upload results are shown; set by the app at start. */
    var appContext: Context? = null

    interface UploadListener {
        fun onSuccess(paths: List<*>)

        fun onFailure(throwable: Throwable)
    }

    // area F: stores each picked file under the app's upload folder and hands back the stored keys
    fun store(path: String, folder: Int): String {
        val source = File(path)
        val key = "upload/$folder/" + UUID.randomUUID().toString() + "." + source.extension.ifEmpty { "jpg" }
        appContext?.let { context ->
            val target = File(context.filesDir, key)
            target.parentFile?.mkdirs()
            if (source.isFile) source.copyTo(target, true)
        }
        return key
    }

    fun startUpload(callback: (List<String>) -> Unit, folder: Int, mode: Int, paths: List<String>) {
        Thread {
            val keys = paths.filter { it.isNotBlank() }.map { store(it, folder) }
            Handler(Looper.getMainLooper()).post { callback(keys) }
        }.start()
    }

    fun uploadFirst(path: String, callback: (String) -> Unit) =
        startUpload({ keys -> keys.firstOrNull()?.let(callback) }, 1, 1, listOf(path))

    // area G
    fun uploadImages(callback: (List<String>) -> Unit, folder: Int, mode: Int, paths: List<String>) =
        startUpload(callback, folder, mode, paths)
}
