/*
 * On success, posts IdListEvent with the ids given at construction; the per-conversation results
 * are not inspected. An error posts nothing.
 */
package im

import app.event.IdListEvent
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus

class DeleteConversationCallback(private val ids: List<String>) : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
    override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
        EventBus.getDefault().post(IdListEvent(ids))
    }

    override fun onError(code: Int, desc: String?) {
    }
}
