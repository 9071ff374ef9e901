/*
 * Sends a delete request for the comment's id and, through RemoveCommentHandler, drops that row
 * from the adapter once the request calls back.
 */
package app.drift2

import android.view.View
import api.ApiClient
import app.common.requestWithCallback
import app.model.DriftComment

class DeleteCommentHandler(val adapter: DriftRemindAdapter, val comment: DriftComment) : (View) -> Unit {
    override fun invoke(it: View) {
        val id = comment.id
        requestWithCallback(ApiClient.instance.deleteBottleComment(id), handler = RemoveCommentHandler(adapter, id))
    }
}
