/*
 * Uploads one image file with ImageUploader.store, blocking the calling thread, then posts the
 * stored key to the main thread as both values of the PairCallback. A path that isn't a regular
 * file ends without a callback.
 */
package app.upload

import android.os.Handler
import android.os.Looper
import app.async.WeakRefHolder
import java.io.File

class AvatarUploadTask(private val path: String, private val callback: PairCallback) : (WeakRefHolder<Any>) -> Unit {
    override fun invoke(holder: WeakRefHolder<Any>) {
        val file = File(path)
        if (!file.isFile) return
        val uploaded = ImageUploader.store(file.absolutePath, 1)
        Handler(Looper.getMainLooper()).post { callback.onUploaded(uploaded, uploaded) }
    }
}
