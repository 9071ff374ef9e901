package app.bottle

import app.common.showToast
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog

class ThrowBottleSuccessAction(private val dialog: ThrowBottleDialog) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        dialog.run {
            // The response value is ignored. Any success calls b() and shows the thrown toast.
            b()
            showToast("成功扔出")
        }
    }
}
