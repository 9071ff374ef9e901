/*
 * Callback that ignores its argument and opens the chat screen with the held user.
 */
package com.lanvetra.xin.view.home.index.person

import com.lanvetra.xin.view.home.message.chat.ChatActivity
import model.User

class PersonChatLauncher(
    private val user: User,
    private val activity: PersonActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ChatActivity.start(activity, user)
    }
}
