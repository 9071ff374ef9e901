/*
 * Forwards a photo path to the adapter's click callback, but only while the adapter is not in
 * deletable mode.
 */
package app.chat.dialogs

import android.view.View

class EmojiItemClickLambda(
    private val adapter: FastPhotoAdapter,
    private val path: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!adapter.deletable) {
            adapter.onPhotoClick?.invoke(path)
        }
    }
}
