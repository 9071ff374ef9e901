/*
 * A menu-item handler for a comment, where the selected text picks a confirmation dialog. The
 * report label leads to ReportCommentAction. The blacklist label leads to an addBlack request
 * whose success runs BlockUserAction.
 */
package app.chat.action

import android.content.Context
import api.ApiClient
import app.common.showRemindDialog
import app.common.subscribe
import app.model.DriftComment
import com.lanvetra.xin.R
import com.ralvebex.base.model.RemindInfo

class ReportOrBlacklistDialogAction(private val context: Context, private val data: DriftComment) :
    (Int, String) -> Unit {

    override fun invoke(position: Int, text: String) {
        if (text == context.getString(R.string.text_report)) {
            showRemindDialog(context,
                RemindInfo("你确定举报这条回信嘛?"), cancel = null, success = ReportCommentAction(context, data))
        }
        // This compares against a hard-coded label, not a resource, so it must match the menu text
        // exactly.
        if (text == "拉黑用户") {
            // A comment without a user sends id 0 to addBlack.
            showRemindDialog(
                context,
                RemindInfo("你确定要拉黑该用户？"), cancel = null, success = {
                    val userId = data.user?.id ?: 0L
                    subscribe(ApiClient.instance.addBlack(userId, 1), errCallback = null, sureCallback = BlockUserAction(context, data))
                })
        }
    }

}
