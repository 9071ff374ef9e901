/*
 * Supplier that finds the feedback dialog's tv_ignore TextView by id on each invocation.
 */
package dialog.actions

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.FeedbackDialog

internal class FindFeedbackIgnoreView(
    private val dialog: FeedbackDialog
) : () -> TextView {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_ignore)
}
