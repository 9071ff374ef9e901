/*
 * Forwards each LookRecord to the presenter's view as showState, doing nothing when the view is
 * null.
 */
package conversation

import app.model.LookRecord

class PresenterCallback(private val presenter: ConversationPresenter) :
    (LookRecord) -> Unit {
    override fun invoke(input: LookRecord) {
        (presenter.view as ConversationView?)?.showState(input)
    }
}
