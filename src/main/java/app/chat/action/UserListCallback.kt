/*
 * Stores the cast GiftType list in AppConfig.giftTypes and passes it on, even when empty.
 */
package app.chat.action

import app.model.GiftType as Friend

class UserListCallback(private val callback: (List<Friend>) -> Unit) : ((Any?) -> Unit) {
    override fun invoke(e: Any?) {
        val status = e as List<Friend>
        AppConfig.giftTypes = status
        callback(status)
    }
}
