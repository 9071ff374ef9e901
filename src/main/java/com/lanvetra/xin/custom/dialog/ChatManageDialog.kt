/*
 * Builds a centred chat-settings popup from the current user's cached values and the notification
 * preferences. It fills six switches and a minimum-sunshine label, then hands every click to a
 * separate action object. Most of those objects receive this dialog. The companion exposes the
 * private views through static getters and builds a sunshine picker whose choice goes to
 * ChatSunPickClick. Each view is looked up once, on first use, and cached after that.
 */
package com.lanvetra.xin.custom.dialog

import dialog.actions.ChatManageDismissAction
import dialog.actions.TrackPopupNotificationToggle
import dialog.actions.TrackVibrateNotificationToggle
import dialog.actions.ToggleChatNeedGiftClick
import dialog.actions.ToggleCloseOnlineMatchClick
import dialog.actions.ToggleSoulMatchClick
import dialog.actions.ToggleHelloClick
import dialog.actions.DeleteChatClick
import dialog.actions.MarkAllReadClick
import dialog.actions.ChatSunPickClick

import android.content.Context
import android.view.View
import android.widget.TextView

import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible

import app.chat.action.AppConfig
import app.prefs.UserCache
import app.util.ActivityTracker

import ch.ielse.view.SwitchView

import com.amap.api.mapcore.util.v8_2
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

import wheelpicker.SelectItemDialog

class ChatManageDialog(context: Context) : CenterPopupView(context) {
    companion object {
        private const val DEFAULT_INT = 0

        /**
         * These static accessors let code outside the class read the private lazy views. Calling
         * one runs that view's lookup if it has not happened yet.
         */
        @JvmStatic fun getTvChatSunOf(dialog: ChatManageDialog) = dialog.tvChatSun
        @JvmStatic fun getChatGiftSwitchOf(dialog: ChatManageDialog) = dialog.mChatGiftSwitch
        @JvmStatic fun getOnlineMatchSwitchOf(dialog: ChatManageDialog) = dialog.mOnlineMatchSwitch
        @JvmStatic fun getSoulMatchSwitchOf(dialog: ChatManageDialog) = dialog.mSoulMatchSwitch
        @JvmStatic fun getHelloSwitchOf(dialog: ChatManageDialog) = dialog.mHelloSwitch
        @JvmStatic fun getPopupSwitchOf(dialog: ChatManageDialog) = dialog.mPopupSwitch
        @JvmStatic fun getVibrateSwitchOf(dialog: ChatManageDialog) = dialog.mVibrateSwitch
        @JvmStatic
        fun showChatSunPicker(dialog: ChatManageDialog) {
            val list = arrayListOf<String>()
            // Choices run from 60 up to the credit value plus 100, inclusive. With no cached user
            // the top is 200, giving 141 entries; a credit of 150 gives 60 to 250, 191 entries.
            val end = UserCache.get()?.creditValue ?: 100
            for (i in 60..end + 100) list.add("$i")
            // The picker needs a tracked current activity; when there is none, nothing is shown.
            ActivityTracker.currentActivity?.let {
                // The label's current text is passed in as the initially selected value.
                SelectItemDialog(
                    it,
                    list,
                    "他人最小阳光值",
                    DEFAULT_INT,
                    dialog.tvChatSun.text.toString(),
                    "阳光值",
                    ChatSunPickClick(dialog)
                ).show()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat_manage
    }

    private val tvDelete: TextView by lazy { findViewById(R.id.tv_delete) }

    private val tvAllReal: TextView by lazy { findViewById(R.id.tv_all_read) }

    private val mOnlineMatchSwitch: SwitchView by lazy { findViewById(R.id.mOnlineMatchSwitch) }

    private val mSoulMatchSwitch: SwitchView by lazy { findViewById(R.id.mSoulMatchSwitch) }

    private val mChatGiftSwitch: SwitchView by lazy { findViewById(R.id.mChatGiftSwitch) }

    private val mHelloSwitch: SwitchView by lazy { findViewById(R.id.mHelloSwitch) }

    private val mVibrateSwitch: SwitchView by lazy { findViewById(R.id.mVibrateSwitch) }

    private val mPopupSwitch: SwitchView by lazy { findViewById(R.id.mPopupSwitch) }

    private val tvChatSun: TextView by lazy { findViewById(R.id.tv_chat_sun_min) }

    private val flChatSun: View by lazy { findViewById<View>(R.id.fl_sun) }

    private val flChatNeedGift: View by lazy { findViewById(R.id.mChatGiftLayout) }

    override fun j() {
        flChatSun.setOnClickHandler(ChatManageDismissAction(this))
        // With no cached user or credit, the label's text is set to null.
        tvChatSun.text = UserCache.get()?.chatCredit?.toString()
        // 首次读取时从本地偏好加载通知设置，默认开启
        if (v8_2.g == null) {
            val prefs = v8_2.e
            v8_2.g = prefs?.getBoolean("notification.popup", true) ?: true
        }
        mPopupSwitch.setOpened(v8_2.g!!)
        if (v8_2.f == null) {
            val prefs = v8_2.e
            v8_2.f = prefs?.getBoolean("notification.vibrate", true) ?: true
        }
        mVibrateSwitch.setOpened(v8_2.f!!)
        // A switch shows open unless its close flag is exactly 1. closeOnlineMatch of 1 shows it
        // off, while 0, any other value or no cached user shows it on.
        mOnlineMatchSwitch.setOpened(UserCache.get()?.closeOnlineMatch != 1)
        mSoulMatchSwitch.setOpened(UserCache.get()?.closeSoulMatch != 1)
        mHelloSwitch.setOpened(UserCache.get()?.closeHello != 1)
        // 聊天是否需要礼物
        if (AppConfig.getFunctionControl2().showChatNeedGift()) flChatNeedGift.setVisible()
        else flChatNeedGift.setHidden(false)
        // The gift switch is set from chatNeedGift even when its row is hidden; with no cached
        // user it shows closed.
        mChatGiftSwitch.setOpened(UserCache.get()?.chatNeedGift ?: false)
        // Switch states are all set before any handler is attached. Delete and mark-all-read get
        // shared handlers that carry no reference to this dialog.
        mPopupSwitch.setOnClickHandler(TrackPopupNotificationToggle(this))
        mVibrateSwitch.setOnClickHandler(TrackVibrateNotificationToggle(this))
        mChatGiftSwitch.setOnClickHandler(ToggleChatNeedGiftClick(this))
        mOnlineMatchSwitch.setOnClickHandler(ToggleCloseOnlineMatchClick(this))
        mSoulMatchSwitch.setOnClickHandler(ToggleSoulMatchClick(this))
        mHelloSwitch.setOnClickHandler(ToggleHelloClick(this))
        tvDelete.setOnClickHandler(DeleteChatClick)
        tvAllReal.setOnClickHandler(MarkAllReadClick)
    }
}
