/*
 * Routes menu ids for ChatActivity: 1 shows the guide unless it is saved as shrunk for the chat
 * user, 2 finishes the screen, 3 shows a gift dialog tagged "chat", and any other id does nothing.
 */
package com.lanvetra.xin.view.home.message.chat

import app.prefs.AppSettings

class ChatMenuHandler(private val activity: ChatActivity) : (Int) -> Unit {
    override fun invoke(menuId: Int) {
        when (menuId) {
            1 -> {
                if (AppSettings.isChatGuideShrink(activity.user.id)) {
                    return
                }
                activity.showGuide()
            }
            2 -> activity.finish()
            3 -> gift.GiftDialog(activity.user, "chat")
                .show(activity.supportFragmentManager, "chat")
        }
    }
}
