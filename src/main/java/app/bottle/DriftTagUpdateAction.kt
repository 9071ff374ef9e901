/*
 * Stores the picked CoinItem list in the throw dialog's infoList, and only after that calls
 * refreshInfo on the same dialog.
 */
package app.bottle

import app.model.CoinItem
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog

class DriftTagUpdateAction(private val dialog: ThrowBottleDialog) : (List<CoinItem>) -> Unit {
    override fun invoke(it: List<CoinItem>) {

        dialog.run {
            infoList = it

            refreshInfo()
        }
    }
}
