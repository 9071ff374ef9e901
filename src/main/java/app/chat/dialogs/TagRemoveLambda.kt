/*
 * Removes the tag from the dialog's selection; if the tag was not selected, the list stays
 * unchanged.
 */
package app.chat.dialogs

import app.model.SelectableTag

class TagRemoveLambda(
    private val dialog: UserTagDialog
) : (SelectableTag) -> Unit {
    override fun invoke(tag: SelectableTag) {
        dialog.selectTags.remove(tag)
    }
}
