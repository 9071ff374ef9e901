/*
 * Shows a centered popup that repeats one comment: the author's avatar and nickname, the time, the
 * replied-to user when there is one, and the text. Its confirm button is wired to a listener that
 * receives this dialog.
 */
package com.lanvetra.xin.custom.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText
import app.common.formatTimestamp
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.FeedComment
import dialog.actions.ConfirmClickListener

/**
 * onReply is internal and is never called inside this class, so any use of it lies with code that
 * holds the dialog.
 */
@SuppressLint("ViewConstructor")
class ReplyCommentDialog(context: Context, val comment: FeedComment, internal val onReply: ((String) -> Unit)?) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_reply_comment

    override fun onCreate() {
        findViewById<AvatarView>(R.id.av_avatar).setUser(comment.user, false, null)
        NickText.refreshNick(findViewById<NickText>(R.id.tv_nick), comment.user, false, 6)
        // A null createTime sets the time text to null instead of formatting it.
        findViewById<TextView>(R.id.tv_time).text = comment.createTime?.formatTimestamp("MM-dd HH:mm")
        if (comment.replyUser != null) {
            findViewById<View>(R.id.ll_reply).setVisible()
            NickText.refreshNick(findViewById<NickText>(R.id.nt_nick), comment.replyUser, false, 6)
        } else {
            findViewById<View>(R.id.ll_reply).setHidden(false)
        }
        findViewById<TextView>(R.id.tv_comment).text = comment.content
        findViewById<View>(R.id.tv_confirm).setOnClickHandler(ConfirmClickListener(this))
    }
}
