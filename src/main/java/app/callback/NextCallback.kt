/*
 * Callback that acts only for kinds 3 and 9: calls b() on what mLoading holds, then calls
 * onPublishFinished on the publish view.
 */
package app.callback

import app.dialog.mLoading
import app.feed.publish.FeedPublishViewModel

class NextCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            3, 9 -> {
                mLoading?.get()?.b()
                (target as FeedPublishViewModel?)?.view?.onPublishFinished()
            }
        }
    }
}
