/*
 * Returns the dialog's rv_list RecyclerView, looked up by id each time it is invoked.
 */
package app.bottle

import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.xin.custom.dialog.bottle.DriftTagDialog
import com.lanvetra.xin.R

class DriftTagRecyclerProvider(private val dialog: DriftTagDialog) : Function0<RecyclerView> {
    override fun invoke(): RecyclerView = dialog.findViewById(R.id.rv_list)
}
