/*
 * Runs after an image file is saved: it asks the media scanner to index the file, with a MIME type
 * taken from the URL's extension, and shows the saved path in a toast.
 */
package imageutils

import android.content.Context
import android.media.MediaScannerConnection
import android.webkit.MimeTypeMap
import com.lanvetra.xin.R
import rx.functions.Action1
import java.io.File

class ImageSavedConsumer(private val url: String, private val context: Context) : Action1<File> {

    override fun call(file: File) {
        // When the URL has no recognised extension, the MIME type is null.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), null)
        ImageUtils.showToast(context, context.getString(R.string.image_gallery_saved, file.absolutePath))
    }
}
