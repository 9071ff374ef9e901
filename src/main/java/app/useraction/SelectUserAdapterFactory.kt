/*
 * Each call builds a new SelectUserAdapter from the dialog's actionData avatarClicked and
 * avatarBlur flags.
 */
package app.useraction

import com.lanvetra.xin.custom.dialog.user.UserActionDialog

class SelectUserAdapterFactory(private val dialog: UserActionDialog) : () -> SelectUserAdapter {

    override fun invoke(): SelectUserAdapter {
        return SelectUserAdapter(dialog.actionData.avatarClicked, dialog.actionData.avatarBlur)
    }
}
