/*
 * Runs after a bomb succeeds: shows a toast and a floating bomb tip, decrements the cached
 * ban-word count, sets a ban end time on every watched entry for this user, then passes 1 to the
 * optional callback.
 */
package app.chat.action

import android.content.Context
import app.common.showToast
import app.model.UserProfile2
import app.prefs.UserCache

class BombBanAction(
    private val context: Context,
    private val user: UserProfile2,
    private val callback: ((Int) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        context.showToast("丢炸弹成功，对方已眩晕禁言。")
        FloatingTipHandler.show(FloatingTipHandler.TipType.Bomb)
        UserCache.banWordCountSub()

        val targetUserId = user.id
        AppConfig.watchedUsers.forEach {
            if (it.userId == targetUserId) {
                // The value is in epoch seconds: now / 1000 plus 900 (15 × 60), so the ban ends
                // fifteen minutes from now; entries with a null user are skipped.
                it.user.takeIf { it != null }?.banWordTime =
                    System.currentTimeMillis() / 1000 + 15 * 60
            }
        }

        callback?.invoke(1)
    }

}
