/*
 * Sends the trimmed FeedbackDialog text through addSuggest with an empty second argument, thanks
 * the user and calls b. Empty text only shows a prompt.
 */
package dialog.actions

import android.view.View
import android.widget.EditText
import api.ApiClient
import app.common.showToast
import app.common.subscribeFull
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.FeedbackDialog

internal class FeedbackOkClick(
    private val dialog: FeedbackDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val content = dialog.findViewById<EditText>(R.id.et_content).text.toString().trim()
        // Input made only of spaces trims to empty and is stopped here.
        if (content.isEmpty()) {
            dialog.showToast("请输入反馈内容")
            return
        }
        ApiClient.instance.addSuggest(content, "").subscribeFull(null) {
            dialog.showToast("感谢你的反馈")
            dialog.b()
        }
    }
}
