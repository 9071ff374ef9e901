/*
 * Creates the chat panel's give-gift listener. A click builds a menu from two config flags and
 * shows it in a list popup handled by a menu handler, which receives the activity twice and the
 * chat user.
 */
package chat.actions

import app.chat.action.AppConfig
import app.chat.action.GiftMenuHandler
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import app.common.showListPopup

// OnActionClickListener is an inner class, so it is created with the unit as receiver
fun GiveGiftClickListener(customActionMore: InputMoreActionUnit, activity: ChatActivity): InputMoreActionUnit.OnActionClickListener =
    with(customActionMore) {
        object : InputMoreActionUnit.OnActionClickListener() {

            override fun onClick() {
                val user = activity.user
                // Entries appear in flag order, so with only the coin flag on, the coin entry is
                // alone at index 0.
                val items = buildList {
                    if (AppConfig.functionControl2.showGiveVip) {
                        add("赠送会员")
                    }
                    if (AppConfig.functionControl2.showGiveCoin) {
                        add("赠送青友币")
                    }
                }
                showListPopup(activity, items.toTypedArray(), GiftMenuHandler(activity, activity, user))
            }
        }
    }
