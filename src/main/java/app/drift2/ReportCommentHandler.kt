/*
 * Tapping a comment's text shows a list popup of actions handled by ReportOrBlacklistDialogAction,
 * and nothing happens for the user's own comments or when there is no context.
 */
package app.drift2

import android.view.View
import android.widget.TextView
import app.chat.action.ReportOrBlacklistDialogAction
import app.common.showListPopup
import app.model.DriftComment
import com.lanvetra.xin.R

class ReportCommentHandler(val view: TextView, val comment: DriftComment) : (View) -> Unit {
    override fun invoke(it: View) {
        val context = view.context
        if (comment.user?.isSelf != true && context != null) {
            // Anonymous authors get a second, blacklist option after the report entry.
            val actions = if (comment.user?.isAnonymous == true) arrayOf(
                context.getString(R.string.text_report),
                "拉黑用户"
            ) else arrayOf(context.getString(R.string.text_report))
            showListPopup(context, actions, ReportOrBlacklistDialogAction(context, comment))
        }
    }
}
