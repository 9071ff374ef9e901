/*
 * Clears the SMS code field and restarts the activity's countdown timer when one exists.
 */
package app.settings.young

import com.lanvetra.xin.view.home.mine.setting.young.YoungSmsActivity

class YoungSmsResetCallback(private val activity: YoungSmsActivity) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        activity.mBinding.etSms.text.clear()
        activity.countDownTimer?.start()
    }
}
