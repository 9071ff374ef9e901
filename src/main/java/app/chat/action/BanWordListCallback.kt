package app.chat.action

import app.model.MemberProduct

class BanWordListCallback(private val callback: (List<MemberProduct>) -> Unit) :
    (List<MemberProduct>) -> Unit {

    override fun invoke(it: List<MemberProduct>) {
        // On an empty list, vipPrices keeps its old value and the callback is skipped.
        if (it.isNotEmpty()) {
            AppConfig.vipPrices = it.toMutableList()
            callback.invoke(it)
        }
    }

}
