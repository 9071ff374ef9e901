/*
 * Click callback that hands the tapped UserSession and the status activity to
 * AccountStatusNavigator.handleAccountDetail.
 */
package account.status

import app.chat.action.AccountStatusNavigator
import app.model.UserSession
import com.lanvetra.xin.view.entry.status.AccountUserStatusActivity

/**
 * 账号状态点击处理
 */
class StatusItemClickListener(val activity: AccountUserStatusActivity) : (UserSession) -> Unit {
    override fun invoke(it: UserSession) {
        AccountStatusNavigator.handleAccountDetail(it, activity)
    }

}
