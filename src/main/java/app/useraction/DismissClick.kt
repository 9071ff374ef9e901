/*
 * Click callback that ignores the view and only calls b() on the dialog.
 */
package app.useraction

import com.lanvetra.xin.custom.dialog.user.UserActionDialog

class DismissClick(private val dialog: UserActionDialog) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        dialog.b()
    }
}
