/*
 * Center popup for writing a bottle: it inflates dialog_edit_bottle, shows the cached user on the
 * avatar view, and passes clicks on the close and chat views to action objects that each receive
 * this dialog. validateContent is a static check that puts an empty-content tip into tvTip when
 * the input is null or blank.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.bottle.ChatClickListener
import app.bottle.EditBottleDismissAction
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.prefs.UserCache
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView

@SuppressLint("ViewConstructor")
class EditBottleDialog protected constructor(
) :
    CenterPopupView(null) {

    private val closeView: View
        get() = throw NullPointerException()
    private val avatarView: AvatarView
        get() = throw NullPointerException()
    private val etContent: EditText
        get() = throw NullPointerException()
    private val chatView: View
        get() = throw NullPointerException()
    private val tvTip: TextView
        get() = throw NullPointerException()

    companion object {
        // Only writes the tip and never clears it, so a tip from an earlier failed check stays up;
        // e.g. input "   " is blank and sets the tip, while "hi" leaves tvTip as it was.
        fun validateContent(dialog: EditBottleDialog) {
            val text = dialog.etContent.text
            if (text == null || text.isBlank()) {
                dialog.tvTip.text = "内容不能为空哦.."
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_bottle
    }

    override fun onCreate() {
        closeView.setOnClickHandler(EditBottleDismissAction(this))
        avatarView.setUser(UserCache.get())
        chatView.setThrottledClick(ChatClickListener(this))

    }
}
