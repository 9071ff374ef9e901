/*
 * Bottom popup with a reply input; clicks on the reply button go to an input-check action that
 * receives this dialog. The EditText is exposed through both contentInput and the companion
 * getContentInput so that action and other callers can read what was typed.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import app.bottle.ReplyInputCheckAction
import app.common.setOnClickHandler
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetra.xin.R

@SuppressLint("ViewConstructor")
class ReplyBottleDialog protected constructor(
) :
    BottomPopupView(null) {

    private val etContent: EditText get() = throw NullPointerException()
    val contentInput: EditText get() = etContent
    private val tvReply: View get() = throw NullPointerException()

    companion object {
        fun getContentInput(dialog: ReplyBottleDialog): EditText {
            return dialog.etContent
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reply_bottle
    }

    override fun onCreate() {
        tvReply.setOnClickHandler(ReplyInputCheckAction(this))
    }

}
