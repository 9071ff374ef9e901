/*
 * Error side of the image save: every Throwable shows the same save-failed toast, and the error
 * itself is not shown.
 */
package imageutils

import android.content.Context
import com.lanvetra.xin.R
import rx.functions.Action1

class SaveFailedConsumer(private val context: Context) : Action1<Throwable> {

    override fun call(error: Throwable) {
        ImageUtils.showToast(context, context.getString(R.string.image_gallery_save_failed))
    }
}
