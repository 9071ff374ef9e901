/*
 * Appends coin items to the shared AppConfig.driftTags without clearing it, then passes that whole
 * list on.
 */
package app.chat.action

import app.model.CoinItem

class ListAddLambda(private val onList: (List<CoinItem>) -> Unit) : (List<CoinItem>) -> Unit {
    override fun invoke(list: List<CoinItem>) {
        val s = AppConfig.driftTags
        s.addAll(list)
        onList(s)
    }
}
