/*
 * On a more click, opens a centered DriftSelfMoreDialog. The dialog is handed a like action and a
 * delete action, both built for this row's Drift and view holder. The clicked view itself is not
 * read.
 */
package app.drift3

import android.view.View
import app.model.Drift
import app.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.custom.dialog.bottle.DriftSelfMoreDialog

class MoreClickAction(
    private val adapter: DriftSelfAdapter,
    private val item: Drift,
    private val parent: BaseViewHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        AppUtils.showCenterPopup(
            adapter.context, DriftSelfMoreDialog(
            adapter.context,
            LikeBottleAction(adapter, item, parent),
            DeleteBottleAction(adapter, item, parent)
        ), true
        )
    }
}
