/*
 * Ignores its result and tells the attached view, if any, that publishing finished.
 */
package app.feed.publish

class NotifyPublishViewAction(private val presenter: FeedPublishViewModel) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        presenter.view?.onPublishFinished()
    }
}
