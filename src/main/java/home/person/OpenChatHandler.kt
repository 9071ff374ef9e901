/*
 * Callback that ignores its argument and opens a chat with the person page's user; it does nothing
 * while that user is null.
 */
package home.person

import com.lanvetra.xin.view.home.index.person.PersonActivity
import com.lanvetra.xin.view.home.message.chat.ChatActivity

/**
 * 发起聊天
 */
class OpenChatHandler(val activity: PersonActivity) : (Any) -> Unit {
    override fun invoke(it: Any) {
        activity.user?.let { it1 -> ChatActivity.start(activity, it1) }
    }
}
