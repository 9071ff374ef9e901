/*
 * Error callback that shows the renew-registration view when the failure message contains 无法恢复;
 * any other error changes nothing.
 */
package account.status

import app.common.setVisible
import app.databinding.AccountStatusBinding
import com.lanvetra.xin.view.entry.status.AccountUserStatusActivity

/**
 * 处理注销重开错误
 */
class RenewErrorHandler(val activity: AccountUserStatusActivity) : (Any) -> Unit {
    override fun invoke(error: Any) {
        // The argument must be a Throwable; anything else makes this cast throw.
        val e = error as Throwable
        if (e.message?.contains("无法恢复") == true) {
            (activity.binding as AccountStatusBinding).tvRenewRegister.setVisible()
        }
    }
}
