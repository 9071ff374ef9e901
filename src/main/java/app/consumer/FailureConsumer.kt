/*
 * An error callback that fits wherever a (Throwable) -> Unit is expected; it acts only for kinds
 * 6, 9 and 14 and ignores every other kind.
 */
package app.consumer

import app.common.showToast
import app.dialog.mLoading
import app.feed.publish.FeedPublishViewModel

class FailureConsumer(private val target: Any?, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            6, 9, 14 -> {
                (target as FeedPublishViewModel?)?.let { showToast(it, error.message ?: error.toString()) }
                mLoading?.get()?.b()
            }
        }
    }
}
