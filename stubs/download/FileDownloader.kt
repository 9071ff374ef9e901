// working replacement for XUpdate (com.xuexiang.xupdate): the update file downloader
package download

import android.os.Handler
import android.os.Looper
import com.xuexiang.xupdate.entity.UpdateEntity
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloader {
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    /**
     * XUpdate downloads through the entity's IUpdateHttpService; here OkHttp fetches the file
     * directly and the entity's service is never called.
     */
    fun download(entity: UpdateEntity, listener: DownloadListener, done: Runnable) {
        main.post { listener.onStart() }
        Thread {
            try {
                val file = fetch(entity, listener)
                main.post { listener.onFinished(file) }
            } catch (e: Exception) {
                main.post { listener.onError(e) }
            } finally {
                main.post(done)
            }
        }.start()
    }

    private fun fetch(entity: UpdateEntity, listener: DownloadListener): File {
        val url = entity.downloadUrl
        val dir = File(entity.apkCacheDir)
        if (!dir.exists() && !dir.mkdirs()) throw IOException("cannot create $dir")
        var name = url.substring(url.lastIndexOf('/') + 1).substringBefore('?')
        if (name.isEmpty()) name = "update.apk"
        if (!name.endsWith(".apk")) name = "$name.apk"
        val target = File(dir, name)
        val part = File(dir, "$name.part")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code())
            val body = response.body() ?: throw IOException("empty body")
            val total = body.contentLength()
            var read = 0L
            var lastPercent = -1
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        if (total > 0) {
                            val percent = (read * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                val progress = read.toFloat() / total
                                main.post { listener.onProgress(progress, total) }
                            }
                        }
                    }
                }
            }
        }
        if (target.exists()) target.delete()
        if (!part.renameTo(target)) throw IOException("cannot rename $part")
        return target
    }
}
