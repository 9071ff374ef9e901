/*
 * Binds MemberProduct coin packages into a single-choice grid. Each cell shows the coin count, the
 * price, an optional tip and, when higher, a reference price. selectedPosition decides which cell
 * gets the selected background.
 */
package app.chat.dialogs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.l_2
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.MemberProduct
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class CoinPriceAdapter : BaseQuickAdapter<MemberProduct, BaseViewHolder>(R.layout.item_coin_price, null) {
    /**
     * Starts at 0, so the first package is highlighted until a cell is clicked.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: MemberProduct) {
        holder.setText(R.id.tv_coin, "${item.coin}")
        // stripTrailingZeros plus toPlainString drops redundant decimals without using exponent
        // form. For example, 30.00 shows as ¥ 30 and 12.50 as ¥ 12.5.
        holder.setText(R.id.tv_price, "¥ ${item.price.stripTrailingZeros().toPlainString()}")

        if (selectedPosition == holder.layoutPosition) {
            l_2.q(holder.getView<ImageView>(R.id.iv_back), R.drawable.ui_coin_select)
        } else {
            l_2.q(holder.getView<ImageView>(R.id.iv_back), R.drawable.ui_coin_unselect)
        }

        val tv = holder.getView<TextView>(R.id.tv_tip)
        if (item.typeTip.isBlank()) {
            tv.setHidden(false)
        } else {
            tv.text = item.typeTip
            tv.setVisible()
        }

        holder.setText(R.id.tv_price_origin, "¥ ${item.priceRuler.stripTrailingZeros().toPlainString()}")
        val priceOrigin = holder.getView<View>(R.id.cl_price_origin)
        // BigDecimal comparison ignores scale, so a priceRuler of 30.00 against a price of 30
        // counts as equal and the reference price stays hidden.
        if (item.priceRuler > item.price) {
            priceOrigin.setVisible()
        } else {
            priceOrigin.setHidden(false)
        }

        holder.itemView.setOnClickHandler {
            // notifyDataSetChanged rebinds every cell, which is how the previously selected cell
            // loses its highlight.
            selectedPosition = holder.layoutPosition
            notifyDataSetChanged()
        }
    }
}
