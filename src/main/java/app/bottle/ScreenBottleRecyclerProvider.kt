/*
 * Returns the screen dialog's rv_list RecyclerView, looked up by id on every call.
 */
package app.bottle

import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.xin.custom.dialog.bottle.ScreenBottleDialog
import com.lanvetra.xin.R

class ScreenBottleRecyclerProvider(val dialog: ScreenBottleDialog) : Function0<RecyclerView> {
    override fun invoke(): RecyclerView = dialog.findViewById(R.id.rv_list)
}
