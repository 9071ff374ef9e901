/*
 * Binds one drift reminder row per comment, in one of two forms chosen by whether the comment has
 * a linked reply. Without one, the row offers a reply button and a VIP-dependent avatar; with one,
 * it shows the linked text beside the row's own and offers hello for anonymous authors. Both forms
 * then wire chat, report, delete and drift clicks through handler classes, two of which call back
 * into onReplyClick and onDriftClick.
 */
package app.drift2

import androidx.appcompat.widget.l_2
import app.common.formatRelativeTime
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.DriftComment
import app.prefs.UserCache
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import adapter.BaseListAdapter
import module.AdapterModule

class DriftRemindAdapter : BaseListAdapter<DriftComment>(R.layout.item_drift_remind), AdapterModule {
    var onReplyClick: ((DriftComment) -> Unit)? = null
    var onDriftClick: ((DriftComment) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: DriftComment) {
        val linkComment = item.linkComment
        // Each branch sets visibility for the views it touches, since recycled holders would
        // otherwise keep another row's state.
        if (linkComment == null) {
            val avatar = holder.getView<AvatarView>(R.id.av_avatar)
            if (UserCache.isVip) {
                AvatarView.setUserDefault(avatar, item.user)
            } else {
                // Non-VIP viewers bind the avatar with ShowVipDialogHandler passed in; VIP viewers
                // get the default binding.
                avatar.setUser(item.user, true, ShowVipDialogHandler)
            }
            val anonymousTip = holder.getView<TextView>(R.id.tv_anonymous)
            if (item.user?.isAnonymous == true) {
                anonymousTip.setVisible()
            } else {
                anonymousTip.setHidden(false)
            }
            holder.getView<View>(R.id.tv_hello).setHidden(false)
            holder.getView<View>(R.id.tv_other_comment1).setHidden(false)
            holder.getView<View>(R.id.tv_other_comment2).setHidden(false)
            holder.getView<View>(R.id.tv_reply).apply {
                setOnClickHandler(ReplyClickHandler(this@DriftRemindAdapter, item))
                setVisible()
            }
            holder.getView<TextView>(R.id.tv_reply_tip).setText(if (item.user?.isAnonymous == true) "回信后可打招呼" else "回信后可查看对方信息")
        } else {
            holder.getView<View>(R.id.tv_hello).apply {
                if (item.user?.isAnonymous == true) {
                    setVisible()
                } else {
                    setHidden(false)
                }
                setOnClickHandler(HelloClickHandler(item))
            }
            holder.getView<View>(R.id.tv_anonymous).setHidden(false)
            AvatarView.setUserDefault(holder.getView<AvatarView>(R.id.av_avatar), item.user)
            holder.getView<View>(R.id.tv_reply).setHidden(false)
            holder.getView<TextView>(R.id.tv_reply_tip).setText(if (item.user?.isAnonymous == true) "匿名用户可打招呼联系" else "身份已公开，可点击头像进入主页聊天")
            holder.getView<TextView>(R.id.tv_other_comment1).apply {
                // A newer own comment puts the linked text in slot 1, otherwise slot 2, and equal
                // times go to slot 2; for example, item 200 and link 100 fill slot 1.
                if (item.createTime > linkComment!!.createTime) {
                    setText(linkComment.content)
                    setVisible()
                } else {
                    setHidden(false)
                }
            }
            holder.getView<TextView>(R.id.tv_other_comment2).apply {
                if (item.createTime <= linkComment!!.createTime) {
                    setText(linkComment.content)
                    setVisible()
                } else {
                    setHidden(false)
                }
            }
        }
        // Only non-anonymous authors get a chat button; ChatClickHandler then applies the VIP
        // check.
        holder.getView<TextView>(R.id.tv_chat).apply {
            if (item.user?.isAnonymous == true) {
                setHidden(false)
            } else {
                setVisible()
                setOnClickHandler(ChatClickHandler(this, item))
            }
        }
        holder.getView<TextView>(R.id.tv_self_comment).apply {
            setText(item.content)
            setOnClickHandler(ReportCommentHandler(this, item))
        }
        holder.getView<TextView>(R.id.tv_drift).setText("${item.drift?.content}")
        holder.getView<View>(R.id.ll_drift).setOnClickHandler(DriftClickHandler(this, item))
        // A drift without a userId is checked as id 0, and only the viewer's own drift gets the
        // gender drawable.
        val drawableRes = if (UserCache.isSelf(item.drift?.userId ?: 0L)) {
            if (UserCache.get()?.isGirl == true) R.drawable.ic_drift_self_girl else R.drawable.ic_drift_self_boy
        } else {
            R.drawable.ic_drift_other_tag
        }
        l_2.q(holder.getView<ImageView>(R.id.tv_drift_belong), drawableRes)
        holder.getView<TextView>(R.id.tv_delete).setOnClickHandler(DeleteCommentHandler(this, item))
        // With no linkComment the fallback createTime + 1 is newer than the item, so the first
        // word is chosen; with one, the first word is chosen only when the link is newer. For
        // example, link 300 against item 200 picks the first, and link 100 picks the second.
        holder.getView<TextView>(R.id.tv_content).setText("${formatRelativeTime(item.createTime)} 回复了你的 ${if ((linkComment?.createTime ?: (item.createTime + 1)) > item.createTime) "漂流瓶" else "回信"}")
    }
}
