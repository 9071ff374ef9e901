/*
 * Lookup function that returns FeedbackDialog's et_content EditText each time it is invoked.
 */
package dialog.actions

import android.widget.EditText
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.FeedbackDialog

internal class FindFeedbackContentView(
    private val dialog: FeedbackDialog
) : () -> EditText {
    override fun invoke(): EditText = dialog.findViewById(R.id.et_content)
}
