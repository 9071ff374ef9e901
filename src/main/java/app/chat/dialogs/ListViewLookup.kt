/*
 * Looks up the RecyclerView with id mList in the comment dialog's layout, returning null if the
 * layout lacks it.
 */
package app.chat.dialogs

import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog
import com.lanvetra.xin.R

class ListViewLookup(
    private val dialog: DriftCommentDialog
) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? {
        return dialog.findViewById(R.id.mList)
    }
}
