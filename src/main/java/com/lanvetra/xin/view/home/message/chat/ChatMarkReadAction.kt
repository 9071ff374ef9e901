/*
 * No-argument callback that posts a UserWatchEvent with the held user's id and true on the default
 * EventBus.
 */
package com.lanvetra.xin.view.home.message.chat

import app.event.UserWatchEvent
import model.User
import org.greenrobot.eventbus.EventBus

class ChatMarkReadAction(private val user: User) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(UserWatchEvent(user.id, true))
    }
}
