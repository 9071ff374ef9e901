/*
 * Handles the FeedComment that the reply call returns: it posts a CommentEvent carrying that
 * comment on the default EventBus, then shows a fixed toast from the content view.
 */
package app.remind.comment

import android.widget.TextView
import app.common.showToast
import app.event.CommentEvent
import app.model.FeedComment
import org.greenrobot.eventbus.EventBus

class ReplySentCallback(private val contentView: TextView) : (FeedComment) -> Unit {
    override fun invoke(comment: FeedComment) {
        EventBus.getDefault().post(CommentEvent(comment))
        contentView.showToast("\u56de\u590d\u6210\u529f")
    }
}
