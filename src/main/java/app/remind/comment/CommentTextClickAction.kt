/*
 * Click handler that passes a ReplyDialogOpener for this comment to AppUtils.showBanWordOrRun,
 * using the text view's context.
 */
package app.remind.comment

import android.view.View
import android.widget.TextView
import app.model.FeedComment
import app.util.AppUtils

class CommentTextClickAction(private val view: TextView, private val comment: FeedComment) : (View) -> Unit {
    override fun invoke(it: View) {
        AppUtils.showBanWordOrRun(view.context, ReplyDialogOpener(view, comment))
    }
}
