/*
 * Takes the image strings of the feedback and joins them into one comma-separated value with
 * joinNonBlank. It sends them with the text through addSuggest, and FeedbackFinishAction runs on
 * success.
 */
package app.help

import api.ApiClient
import app.common.joinNonBlank
import app.common.subscribeWithCallback
import com.lanvetra.xin.view.home.mine.setting.help.HelpActivity

class SubmitFeedbackAction(
    private val content: String,
    private val activity: HelpActivity
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val imgs = p1 as List<String>
        ApiClient.instance.addSuggest(
            content,
            joinNonBlank(",", imgs)
        ).subscribeWithCallback(null, onSuccess = FeedbackFinishAction(activity))
    }
}
