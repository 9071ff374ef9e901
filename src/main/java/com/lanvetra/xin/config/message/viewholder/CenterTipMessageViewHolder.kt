/*
 * Binds a centered tip message by putting its center tip info text into the tv_info view of the
 * item_im_center_tip layout.
 */
package com.lanvetra.xin.config.message.viewholder

import android.view.View
import android.widget.TextView
import app.chat.message.CenterTipMessageBean
import com.lanvetra.xin.R
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder

class CenterTipMessageViewHolder(itemView: View?) : MessageBaseHolder<CenterTipMessageBean>(itemView) {

    private val infoText: TextView? by lazy { itemView?.findViewById(R.id.tv_info) }

    override fun getVariableLayout() = R.layout.item_im_center_tip

override fun layoutViews(tip: CenterTipMessageBean?, position: Int) {
    // A null message leaves the text view showing whatever its previous bind set.
    if (tip == null) return
    infoText?.text = tip.customData?.centerTip?.info
    }
}
