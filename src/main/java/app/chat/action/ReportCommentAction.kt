/*
 * Reports a drift comment with a fixed reason text, sending 0 when the comment has no user id; a
 * success reply goes to SuccessToastLambda.
 */
package app.chat.action

import android.content.Context
import api.ApiClient
import app.common.sendRequest
import app.model.DriftComment

class ReportCommentAction(
    private val context: Context,
    private val driftComment: DriftComment
) : (() -> Unit) {
    override fun invoke() {
        sendRequest(
            ApiClient.getInstance().reportDriftComment(driftComment.user?.id ?: 0, driftComment.id, "内容违规"),
            null,
            SuccessToastLambda(context)
        )
    }
}
