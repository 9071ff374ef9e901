/*
 * Looks up the et_content text field in the comment dialog's layout, yielding null when it is
 * absent.
 */
package app.chat.dialogs

import android.widget.EditText
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog
import com.lanvetra.xin.R

class EditContentLookup(
    private val dialog: DriftCommentDialog
) : () -> EditText? {
    override fun invoke(): EditText? {
        return dialog.findViewById(R.id.et_content)
    }
}
