/*
 * Binds Badge rows to the gift point shop list, showing name, point text, avatar icon and an
 * optional tag. It marks rows whose id matches selectedId. Tapping a row sets selectedId through
 * ItemClickCallback and redraws the whole list, so only rows with that id show the selection view.
 */
package gift.shop

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.Badge
import app.util.AppUtils

class GiftPointAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_gift_point_shop, null) {

    var selectedId: Int? = null

    override fun convert(helper: BaseViewHolder, data: Any?) {
        val item = data as Badge
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_point, item.pointStr)

        val icon = helper.getView<ImageView>(R.id.iv_image)
        AppUtils.loadAvatar(icon, item.icon)

        val selectedView = helper.getView<View>(R.id.v_select)
        if (selectedId == null || selectedId != item.id) {
            selectedView.setHidden(false)
        } else {
            selectedView.setVisible()
        }

        val tagView = helper.getView<TextView>(R.id.tv_tag)
        // A null or blank tag hides the tag view instead of showing empty text.
        if (item.tag == null || item.tag!!.isBlank()) {
            tagView.setHidden(false)
        } else {
            tagView.text = item.tag
            tagView.setVisible()
        }

        helper.itemView.setOnClickHandler(ItemClickCallback(this, item))
    }

}
