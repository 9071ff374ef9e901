/*
 * A centred popup opened with a ChatActivity that tells the user chat is limited below a minimum
 * credit value read from AppConfig. It offers two buttons, each wired to its own action. Its three
 * text views are found lazily through the FindChatLimit initialisers. The action lambda passed in
 * at construction is kept as a public property.
 */
package com.lanvetra.xin.custom.dialog

import actions.ChatLimitOkAction
import actions.ChatLimitSunAction
import dialog.actions.FindChatLimitContentView
import dialog.actions.FindChatLimitGoView
import dialog.actions.FindChatLimitIgnoreView
import android.annotation.SuppressLint
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import app.common.setOnClickHandler
import app.chat.action.AppConfig

@SuppressLint("ViewConstructor")
class ChatLimitCreditDialog(context: ChatActivity, val action: (Int) -> Unit) : CenterPopupView(context) {

    private val tvContent: TextView by lazy(FindChatLimitContentView(this))
    private val tvOk: TextView by lazy(FindChatLimitGoView(this))
    private val tvSun: TextView by lazy(FindChatLimitIgnoreView(this))

    @SuppressLint("SetTextI18n")
    override fun j() {
        // The minimum credit is read from AppConfig each time j runs, so the text reflects the
        // config at that moment.
        this.tvContent.text = "当前阳光值低于${AppConfig.getFunctionControl2().chatMinCredit}，被限制聊天。"
        // The OK and ignore views each get their own action, built with this dialog.
        setOnClickHandler(this.tvOk, ChatLimitOkAction(this))
        setOnClickHandler(this.tvSun, ChatLimitSunAction(this))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat_limit_credit
    }
}
