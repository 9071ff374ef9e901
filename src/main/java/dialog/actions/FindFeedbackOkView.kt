/*
 * Lookup function that returns FeedbackDialog's tv_ok TextView each time it is invoked.
 */
package dialog.actions

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.FeedbackDialog

internal class FindFeedbackOkView(
    private val dialog: FeedbackDialog
) : () -> TextView {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_ok)
}
