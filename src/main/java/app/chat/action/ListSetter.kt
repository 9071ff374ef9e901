/*
 * Replaces AppConfig.coinPrices with a mutable copy of a non-empty list and forwards the list; an
 * empty list changes nothing.
 */
package app.chat.action

import app.model.MemberProduct

class ListSetter(private val onList: (List<MemberProduct>) -> Unit) : (List<MemberProduct>) -> Unit {
    override fun invoke(list: List<MemberProduct>) {
        if (list.isNotEmpty()) {
            AppConfig.coinPrices = list.toMutableList()
            onList(list)
        }
    }
}
