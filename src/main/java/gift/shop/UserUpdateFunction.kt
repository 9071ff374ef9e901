/*
 * Stores a received profile in UserCache and ignores null, while the companion holds a shared
 * instance.
 */
package gift.shop

import app.model.UserProfile2
import app.prefs.UserCache

class UserUpdateFunction : (UserProfile2?) -> Unit {
    override fun invoke(user: UserProfile2?) {
        user?.let {
            UserCache.update(it)
        }
    }

    companion object {
        val instance = UserUpdateFunction()
    }
}
