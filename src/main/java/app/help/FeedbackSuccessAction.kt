/*
 * Does the same as FeedbackFinishAction: it ignores its argument, shows the feedback toast and
 * finishes the activity.
 */
package app.help

import app.common.showToast
import com.lanvetra.xin.view.home.mine.setting.help.HelpActivity

class FeedbackSuccessAction(
    private val activity: HelpActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.showToast("反馈成功")
        activity.finish()
    }

}
