/*
 * Blocks the drift comment's author through the IM friendship manager when invoked, ignoring its
 * argument, then shows a success toast.
 */
package app.chat.action

import android.content.Context
import app.common.showToast
import app.model.DriftComment
import app.util.AppUtils
import com.amap.api.mapcore.util.CommonHelper
import com.tencent.imsdk.v2.V2TIMManager

class BlockUserAction(
    private val context: Context,
    private val driftComment: DriftComment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        GiftIdCache.ids
        // A missing user id is sent as 0, and the toast is shown without waiting for the block
        // result.
        V2TIMManager.getFriendshipManager().addToBlackList(listOf(AppUtils.toImUserId(driftComment.user?.id ?: 0)), CommonHelper())
        context.showToast("拉黑成功")
    }
}
