package conversation

import app.model.LookRecord

class PresenterCallback(private val presenter: ConversationPresenter) :
    kotlin.jvm.functions.Function1<LookRecord, Unit> {
    override fun invoke(input: LookRecord) {
        (presenter.view as ConversationView?)?.showState(input)
    }
}
