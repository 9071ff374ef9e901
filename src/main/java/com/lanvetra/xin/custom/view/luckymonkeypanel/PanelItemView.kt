/*
 * Shows one prize cell in a panel. The init block inflates the cell layout and looks up the
 * overlay and product image once. setFocus shows or hides the overlay as the focus highlight, and
 * setPanelPrize loads the prize image into the product view.
 */
package com.lanvetra.xin.custom.view.luckymonkeypanel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lanvetra.xin.R
import app.model.PanelPrize
import panel.FocusAware
import app.util.loadAvatar

class PanelItemView(context: Context?, sets: AttributeSet?) : FrameLayout(context!!, sets, 0),
    FocusAware {

    private val overlay: View?
    private val productImage: ImageView

    init {
        inflate(context, R.layout.view_panel_item, this)
        overlay = findViewById(R.id.overlay)
        productImage = findViewById(R.id.iv_product)
    }

    override fun setFocus(focus: Boolean) {
        val overlay = overlay ?: return
        overlay.setVisibility(if (focus) VISIBLE else INVISIBLE)
    }

    fun setPanelPrize(prize: PanelPrize) {
        productImage.loadAvatar(prize.image)
    }
}
