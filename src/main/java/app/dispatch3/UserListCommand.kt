/*
 * An RxJava error callback that shows the error on the presenter's view, if there is one. It then
 * calls renderConversations with an empty list, the conversations captured at construction, and
 * true.
 */
package app.dispatch3

import com.tencent.imsdk.v2.V2TIMConversation
import conversation.ConversationPresenter
import rx.functions.Action1

class UserListCommand(
    private val kind: Int,
    private val presenter: ConversationPresenter,
    private val conversations: List<V2TIMConversation>
) : Action1<Throwable> {
    override fun call(t: Throwable) {
        presenter.view?.showError(t)
        presenter.renderConversations(emptyList(), conversations, true)
    }
}
