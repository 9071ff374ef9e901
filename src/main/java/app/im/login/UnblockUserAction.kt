/*
 * Callback that ignores its result, clears the watched mark for the event's user in AppConfig, and
 * posts UserWatchedEvent(userId, false).
 */
package app.im.login

import app.chat.action.AppConfig
import app.event.EventBus
import app.event.UserWatchEvent
import app.event.UserWatchedEvent

class UnblockUserAction(private val user: UserWatchEvent) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        AppConfig.setWatchedByUserId(user.userId, false)
        EventBus.instance.post(UserWatchedEvent(user.userId, false))
    }
}
