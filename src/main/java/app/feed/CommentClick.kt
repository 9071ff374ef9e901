/*
 * Handles a tap on a feed's comment icon by choosing one of three outcomes. A VIP dialog appears
 * when the adapter shows feed type 4 to a non-VIP user. A toast appears when the feed bans
 * comments. Otherwise a bottom comment dialog opens, and its submitted text goes to CommentSubmit.
 */
package app.feed

import android.view.View
import app.common.showToast
import app.model.Feed
import app.prefs.UserCache
import app.util.showBottomPopup
import app.util.showCenterPopup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.custom.dialog.bottom.FeedCommentDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog

class CommentClick(
    private val adapter: FeedAdapter,
    private val item: Feed,
    private val holder: BaseViewHolder
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when {
            adapter.feedType == 4 && !UserCache.isVip() -> {
                adapter.run {
                    context.showCenterPopup(VipDialog(context, 3), true)
                }
            }
            // Checked only after the VIP gate, so a non-VIP user on type 4 sees the VIP dialog
            // even for a feed that bans comments.
            item.isCommentBan -> {
                adapter.showToast("Ta设置了禁止评论")
            }
            else -> {
                adapter.run {
                    context.showBottomPopup(
                        FeedCommentDialog(
                            context,
                            CommentSubmit(this, item, holder)
                        )
                    )
                }
            }
        }
    }
}
