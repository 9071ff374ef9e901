/*
 * Adds the tag to the dialog's selection only if it is not already there, so the list holds no
 * duplicates.
 */
package app.chat.dialogs

import app.model.SelectableTag

class TagAddLambda(
    private val dialog: UserTagDialog
) : (SelectableTag) -> Unit {
    override fun invoke(tag: SelectableTag) {
        if (!dialog.selectTags.contains(tag)) {
            dialog.selectTags.add(tag)
        }
    }
}
