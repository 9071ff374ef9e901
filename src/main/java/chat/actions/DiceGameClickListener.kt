package chat.actions

import api.ApiClient
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import app.common.requestAndHandle

// OnActionClickListener is an inner class, so it is created with the unit as receiver
fun DiceGameClickListener(unit: InputMoreActionUnit, activity: ChatActivity): InputMoreActionUnit.OnActionClickListener =
    with(unit) {
        object : InputMoreActionUnit.OnActionClickListener() {

            override fun onClick() {
                // The request goes out for the current chat user. The null argument and empty
                // block leave the response unused here.
                requestAndHandle(ApiClient.instance.diceGame(activity.user.id), null) {}
            }
        }
    }
