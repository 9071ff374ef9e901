/*
 * Expects a UserProfile2, opens a chat with that user and closes the help screen. Any other
 * argument fails the cast.
 */
package app.help

import app.model.UserProfile2
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lanvetra.xin.view.home.mine.setting.help.HelpActivity

class OpenChatAction(
    private val activity: HelpActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as UserProfile2
        ChatActivity.ChatNavigator.start(activity, it)
        activity.finish()
    }

}
