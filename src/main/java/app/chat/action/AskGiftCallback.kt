package app.chat.action

import api.ApiClient
import app.common.showToast
import app.common.subscribe
import model.User

/** The ask-gift popup's choice: asks the chat user for VIP (type 1) or coins (type 2), by the entry's text. */
class AskGiftCallback(private val user: User) : (Int, String) -> Unit {
    override fun invoke(position: Int, text: String) {
        val type = if (text.contains("会员")) 1 else 2
        subscribe(ApiClient.getInstance().askGift(user.id ?: 0L, type), null, { _: Any? -> showToast("请求已发送") })
    }
}
