/*
 * Creates a SelectedTagAdapter over a fresh copy of the dialog's selectTags list.
 */
package app.bottle

import com.lanvetra.xin.custom.dialog.bottle.DriftTagDialog

class DriftTagAdapterProvider(val dialog: DriftTagDialog) : Function0<SelectedTagAdapter> {
    override fun invoke(): SelectedTagAdapter = SelectedTagAdapter(dialog.selectTags.toMutableList())
}
