/*
 * Centered tip popup from dialog_bottle_num_tip whose two text views each forward clicks to their
 * own action object built around this dialog.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import bottle.CoinTipClickAction
import bottle.PanelTipClickAction
import app.common.setOnClickHandler
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

@SuppressLint("ViewConstructor")
class BottleNumTipDialog(context: Context) : CenterPopupView(context) {

    /**
     * Lazy lookups resolve only on first access, which onCreate makes after the layout has been
     * inflated.
     */
    private val tvCoin by lazy { findViewById<TextView>(R.id.tv_coin_change) }
        private val tvPanel by lazy { findViewById<TextView>(R.id.tv_panel) }

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_bottle_num_tip
        }

    override fun onCreate() {
        tvCoin.setOnClickHandler(CoinTipClickAction(this))
        tvPanel.setOnClickHandler(PanelTipClickAction(this))
    }

}
