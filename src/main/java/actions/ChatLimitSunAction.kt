/*
 * Click handler that calls the dialog's b(), opens SunActivity from the dialog's context, then
 * passes action code 2 to action().
 */
package actions

import android.view.View
import com.lanvetra.xin.custom.dialog.ChatLimitCreditDialog
import com.lanvetra.xin.view.home.mine.sun.SunActivity

class ChatLimitSunAction(private val dialog: ChatLimitCreditDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.b()
        SunActivity.Launcher.start(dialog.context)
        dialog.action(2)
    }
}
