/*
 * After a successful reply, calls b() on the open-bottle dialog, then shows a toast whose wording
 * differs for anonymous and named replies.
 */
package app.bottle

import app.common.showToast
import app.model.DriftComment
import com.lanvetra.xin.custom.dialog.bottle.OpenBottleDialog

class ReplySuccessAction(private val dialog: OpenBottleDialog, private val isAnonymous: Boolean) : (DriftComment) -> Unit {
    override fun invoke(result: DriftComment) {
        with(dialog) {
            b()
            showToast(if (isAnonymous) "匿名回信成功" else "回信成功")
        }
    }
}
