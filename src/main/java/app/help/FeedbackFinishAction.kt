/*
 * Success callback for a feedback submission. It shows a confirmation toast and closes the help
 * screen.
 */
package app.help

import app.common.showToast
import com.lanvetra.xin.view.home.mine.setting.help.HelpActivity

class FeedbackFinishAction(
    private val activity: HelpActivity
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        activity.showToast("反馈成功")
        activity.finish()
    }

}
