/*
 * Submits the entered number as chat credit and refreshes the user cache on success.
 */
package app.sun

import api.ApiClient
import app.common.subscribeRequest
import app.model.CreditInfo
import com.lanvetra.xin.view.home.mine.sun.SunActivity

/** 把输入的数值提交为聊天积分，成功后更新用户缓存。 */
class ChatCreditEditor(private val activity: SunActivity) : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, str: String) {

        // str.toInt() throws on text that is not an integer, before any request is made; on
        // success, TaskUpdateAction writes the returned CreditInfo to UserCache.
        subscribeRequest<CreditInfo>(ApiClient.getInstance().editChatCredit(str.toInt()), null, success = TaskUpdateAction
        )
    }
}
