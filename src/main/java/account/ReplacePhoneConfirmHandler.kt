/*
 * Callback that runs after a phone change is confirmed. It stores the new number on the cached
 * user, posts a FlopEmptyEvent, then closes the screen.
 */
package account

import com.lanvetra.xin.view.home.mine.setting.account.ReplacePhoneActivity
import app.event.FlopEmptyEvent
import app.prefs.AuthManager
import org.greenrobot.eventbus.EventBus

class ReplacePhoneConfirmHandler(private val activity: ReplacePhoneActivity, private val phone: String)
    : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // When no user is stored, the update is skipped, but the event is still posted and the
        // screen still closes.
        AuthManager.get()?.let {
            val user = it.apply {
                // The new number becomes both the phone and the account.
                this.phone = this@ReplacePhoneConfirmHandler.phone
                this.account = this@ReplacePhoneConfirmHandler.phone
            }
            AuthManager.update(user)
        }
        EventBus.getDefault().post(FlopEmptyEvent())
        activity.finish()
    }
}
