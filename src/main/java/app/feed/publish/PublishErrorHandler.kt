/*
 * Shows a publish error as a toast, then calls b on mLoading's referent.
 */
package app.feed.publish

import app.common.showToast
import app.dialog.mLoading

class PublishErrorHandler(private val viewModel: FeedPublishViewModel) : (String) -> Unit {
    override fun invoke(error: String) {
        showToast(viewModel, error)

        mLoading?.get()?.b()
    }
}
