/*
 * Callback that runs once an SMS code is requested for a new number. It records the number on the
 * activity, disables the send button, and shows the code entry area with the keyboard.
 */
package account

import com.lanvetra.xin.view.home.mine.setting.account.ReplacePhoneActivity
import app.common.setHidden
import app.common.setVisible
import app.common.showKeyboardDelayed

class ReplacePhoneSmsHandler(private val activity: ReplacePhoneActivity, private val phone: String)
    : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        activity.phone = phone
        activity.binding.btnSms.isEnabled = false
        activity.binding.tvOk.setHidden(false)
        activity.binding.clSms.setVisible()
        activity.binding.etSms.showKeyboardDelayed()
    }

}
