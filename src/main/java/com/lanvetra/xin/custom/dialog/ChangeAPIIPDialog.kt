/*
 * A centred popup on the dialog_reply_comment layout whose j override attaches actions to the
 * avatar, comment and confirm views and gives the comment view a fixed label.
 */
package com.lanvetra.xin.custom.dialog

import actions.AvatarAction
import actions.ChangeApiConfirmAction
import actions.CommentAction
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import app.common.setOnClickHandler

class ChangeAPIIPDialog(context: BaseActivity<*, *, *>) : CenterPopupView(context) {

    override fun j() {
        setOnClickHandler(findViewById<View>(R.id.av_avatar), AvatarAction(this))

        setOnClickHandler(findViewById<View>(R.id.tv_comment), CommentAction(this))

        // The same tv_comment view gets both the CommentAction click handler and this fixed text.
        val tvComment : TextView = findViewById(R.id.tv_comment)
        tvComment.text = "测试服"

        setOnClickHandler(findViewById<View>(R.id.tv_confirm), ChangeApiConfirmAction(this))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reply_comment
    }
}
