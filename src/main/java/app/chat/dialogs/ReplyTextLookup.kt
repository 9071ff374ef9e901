/*
 * Looks up the tv_reply TextView in the comment dialog's layout, returning null when that view is
 * absent.
 */
package app.chat.dialogs

import android.widget.TextView
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog
import com.lanvetra.xin.R

class ReplyTextLookup(
    private val dialog: DriftCommentDialog
) : () -> TextView? {
    override fun invoke(): TextView? {
        return dialog.findViewById(R.id.tv_reply)
    }
}
