/*
 * Callback that ignores its result, shows a success toast on the dialog and then calls b().
 */
package app.useraction

import com.lanvetra.xin.custom.dialog.user.UserActionDialog
import app.common.showToast

class ActionSuccessHandler(private val dialog: UserActionDialog) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        dialog.showToast("成功")
        dialog.b()
    }
}
