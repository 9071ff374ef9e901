/*
 * Bottom sheet for greeting a user by spending coins. j() first rejects a missing target, then
 * shows the user's coin balance and the greeting cost from AppConfig, and picks the edit button's
 * label and handler by whether the cached user has a greeting text. Sending goes through a
 * throttled click to HelloSendAction, and etContentOf() and hideDialog() expose the input field
 * and the popup's b() call.
 */
package com.lanvetra.xin.custom.dialog.bottom

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import app.chat.action.AppConfig
import app.chat.dialogs.CoinSubLookup
import app.chat.dialogs.CoinTextLookup
import app.chat.dialogs.ContentFieldLookup
import app.chat.dialogs.EditHelloLookup
import app.chat.dialogs.HelloInfoLookup
import app.chat.dialogs.HelloSendAction
import app.chat.dialogs.HelloTextLookup
import app.chat.dialogs.ProfileOpenAction
import app.chat.dialogs.SetHelloTextAction
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.showToast
import app.prefs.UserCache
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetra.xin.R

/**
 * 花费金币打招呼
 */
@SuppressLint("ViewConstructor")
class CoinHelloDialog(
    activity: Activity?, val targetName: String, val targetId: Long
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_coin_hello

    /**
     * Each view is found on first access; the !! throws if its lookup returns null.
     */
    private val tvCoin: TextView by lazy { CoinTextLookup(this)()!! }
    private val tvCoinSub: TextView by lazy { CoinSubLookup(this)()!! }
    private val tvToEditHello: TextView by lazy { EditHelloLookup(this)()!! }
    private val tvHelloInfo: TextView by lazy { HelloInfoLookup(this)()!! }
    private val tvHello: TextView by lazy { HelloTextLookup(this)()!! }
    private val etContent: EditText by lazy { ContentFieldLookup(this)()!! }
    fun etContentOf(): EditText = etContent
    /**
     * Same b() call that j() makes when there is no target.
     */
    fun hideDialog() = b()

    @SuppressLint("SetTextI18n")
    override fun j() {
        // An id of zero or less means there is no target. After b() and the toast, the rest of the
        // setup is skipped.
        if (targetId <= 0L) {
            b()
            showToast("没有获取到打招呼对象信息")
            return
        }
        //我的金币和打招呼所需金币
        tvCoin.text = (UserCache.get()?.qCoin ?: 0).toString()
        // Built as "(-" + cost + ")", so a cost of 20 reads (-20).
        tvCoinSub.text = "(-" + AppConfig.getFunctionControl2().coin2Hello + ")"
        //招呼语
        val info = UserCache.get()?.helloText
        // A null text and an empty string both count as not set.
        if (info.isNullOrEmpty()) {
            //未设置
            tvHelloInfo.text = "打招呼术语未设置"
            tvToEditHello.text = "前去设置>>"
            // Each branch attaches its own handler, so only one of ProfileOpenAction or
            // SetHelloTextAction is on the button.
            tvToEditHello.setOnClickHandler(ProfileOpenAction(this))
        } else {
            //已设置
            tvHelloInfo.text = "打招呼术语已设置"
            tvToEditHello.text = "立即使用"
            tvToEditHello.setOnClickHandler(SetHelloTextAction(this))
        }
        //发送招呼语
        tvHello.setThrottledClick(HelloSendAction(this))
    }

}
