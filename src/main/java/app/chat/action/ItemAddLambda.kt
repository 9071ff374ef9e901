/*
 * Records each match in AppConfig.watchedUsers, then forwards it to onItem.
 */
package app.chat.action

import app.model.MatchInfo

class ItemAddLambda(private val onItem: (MatchInfo) -> Unit) : (MatchInfo) -> Unit {
    override fun invoke(it: MatchInfo) {
        AppConfig.watchedUsers.add(it)
        onItem(it)
    }
}
