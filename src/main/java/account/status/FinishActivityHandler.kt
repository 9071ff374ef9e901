/*
 * Callback that ignores its argument and closes the account status activity it was built with.
 */
package account.status

import com.lanvetra.xin.view.entry.status.AccountUserStatusActivity

/**
 * 退出
 */
class FinishActivityHandler(val activity: AccountUserStatusActivity) : (Any) -> Unit {
    override fun invoke(it: Any) {
        activity.finish()
    }
}
