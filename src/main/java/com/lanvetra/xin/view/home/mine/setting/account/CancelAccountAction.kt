/*
 * Shows a reminder dialog warning that account cancellation has a three-day recovery period,
 * passing a LogoutAction for the same activity.
 */
package com.lanvetra.xin.view.home.mine.setting.account

import app.common.showRemindDialog
import com.ralvebex.base.model.RemindInfo

class CancelAccountAction(val activity: AccountActivity):() -> Unit {
    override fun invoke() {
        val info = RemindInfo("注销将有3天的缓存期，在缓存期间可以恢复账号，一旦缓存期过后将无法恢复账号，请谨慎操作。")
        showRemindDialog(activity, info, null, LogoutAction(activity))
    }
}
