/*
 * Reads the adapter's callback at click time, so a callback set after binding still receives the
 * emoji.
 */
package app.chat.dialogs

import android.view.View

class EmojiClickLambda(
    private val adapter: EmojiAdapter,
    private val emoji: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onEmojiSelected?.invoke(emoji)
    }
}
