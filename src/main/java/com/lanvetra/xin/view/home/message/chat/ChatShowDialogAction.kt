/*
 * Callback that shows a GiftDialog for the held user in the chat activity, tagged "chat".
 */
package com.lanvetra.xin.view.home.message.chat

import model.User

class ChatShowDialogAction(
    private val user: User,
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        gift.GiftDialog(user)
            .show(activity.supportFragmentManager, "chat")
    }
}
