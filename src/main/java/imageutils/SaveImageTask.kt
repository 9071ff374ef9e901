/*
 * Blocking OnSubscribe that fetches the URL through Glide's cache, copies the file into
 * Pictures/ImageGallery and emits the new file once. Any exception goes to onError.
 */
package imageutils

import android.content.Context
import android.os.Environment
import com.bumptech.glide.Glide
import rx.Observable
import rx.Subscriber
import java.io.File

class SaveImageTask(private val context: Context, private val url: String) : Observable.OnSubscribe<File> {

    override fun call(subscriber: Subscriber<in File>) {
        try {
            // get() blocks until the download ends, so the task has to be subscribed off the main
            // thread.
            val cached = Glide.with(context).downloadOnly().load(url).submit().get()
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), GALLERY_FOLDER)
            if (!dir.isDirectory && !dir.mkdirs()) throw IllegalStateException("cannot create $dir")
            // The name is the last path segment without the query: /x/b.png?w=1 gives b.png. A
            // name with no dot is replaced by a timestamp with .jpg.
            var name = url.substringBefore('?').substringAfterLast('/')
            if (!name.contains('.')) name = "${System.currentTimeMillis()}.jpg"
            // With overwrite set to true, an existing file of the same name is replaced.
            val saved = cached.copyTo(File(dir, name), overwrite = true)
            subscriber.onNext(saved)
            subscriber.onCompleted()
        } catch (e: Exception) {
            subscriber.onError(e)
        }
    }

    companion object {
        const val GALLERY_FOLDER = "ImageGallery"
    }
}
