/*
 * Creates the chat panel's guide action listener. A click passes the chat user to the throw helper
 * together with a callback, which shows the chat guide unless the guide is stored as shrunk for
 * that user's id.
 */
package chat.actions

import app.chat.action.UserActionHelper
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import app.prefs.AppSettings

// OnActionClickListener is an inner class, so it is created with the unit as receiver
fun ChatGuideClickListener(unit: InputMoreActionUnit, activity: ChatActivity): InputMoreActionUnit.OnActionClickListener =
    with(unit) {
        object : InputMoreActionUnit.OnActionClickListener() {

            override fun onClick() {
                val user = activity.user
                UserActionHelper.showBoomThrow(activity, user) {
                    if (!AppSettings.isChatGuideShrink(activity.user.id)) {
                        activity.showChatGuide()
                    }
                }
            }
        }
    }
