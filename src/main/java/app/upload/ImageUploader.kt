package app.upload

import android.content.Context
import android.os.Handler
import android.os.Looper
import api.ApiClient
import app.common.showToast
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.UUID
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object ImageUploader {
    /** Where upload results are shown; set by the app at start. */
    var appContext: Context? = null

    interface UploadListener {
        fun onSuccess(paths: List<*>)

        fun onFailure(throwable: Throwable)
    }

    private val client = OkHttpClient()

    /**
     * Sends the file's bytes to the media storage, an object store: a PUT under a new key in
     * [folder], at the storage address VideoPlayActivity plays from. Hands back the key.
     */
    fun store(path: String, folder: Int): String {
        val source = File(path)
        val key = "upload/$folder/" + UUID.randomUUID().toString() + "." + source.extension.ifEmpty { "jpg" }
        val type = MediaType.parse(URLConnection.guessContentTypeFromName(key) ?: "application/octet-stream")
        val request = Request.Builder().url(ApiClient.media("https://cos.media.example/") + key)
            .put(RequestBody.create(type, source)).build()
        client.newCall(request).execute().use { if (!it.isSuccessful) throw IOException("HTTP ${it.code()}: $key") }
        return key
    }

    /** Uploads on a worker thread; the keys, or the failure, reach the main thread. */
    fun startUpload(callback: (List<String>) -> Unit, folder: Int, mode: Int, paths: List<String>,
                    failed: (Throwable) -> Unit = { appContext?.showToast("图片上传失败:${it.message}") }) {
        Thread {
            val keys = runCatching { paths.filter { it.isNotBlank() }.map { store(it, folder) } }
            Handler(Looper.getMainLooper()).post { keys.fold(callback, failed) }
        }.start()
    }

    fun uploadFirst(path: String, callback: (String) -> Unit) =
        startUpload({ keys -> keys.firstOrNull()?.let(callback) }, 1, 1, listOf(path))

    // the publish chain's upload calls
    val instance: ImageUploader get() = this

    fun uploadImages(listener: UploadListener, folder: Int, mode: Int, paths: List<String>) =
        startUpload({ keys -> listener.onSuccess(keys) }, folder, mode, paths, listener::onFailure)

    fun uploadImages(callback: (List<String>) -> Unit, folder: Int, mode: Int, paths: List<String>) =
        startUpload(callback, folder, mode, paths)

    fun uploadFiles(paths: List<String>, callback: (List<String>) -> Unit) = startUpload(callback, 1, 1, paths)

    fun uploadAll(paths: List<String>, callback: (List<String>) -> Unit) = startUpload(callback, 1, 1, paths)
}
