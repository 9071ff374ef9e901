/*
 * Bottom sheet listing drift skins in two horizontal rows, one per adapter. onCreate attaches both
 * lists with empty adapters and click handlers, then requests the skin list, and
 * DriftSkinSetAction receives the response. renderSkins fills the tip and both adapters. Both
 * adapters exist before the request starts, so rendering only has to fill them.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.bottle.DriftSkinAdapter
import app.bottle.DriftSkinSelectAction
import app.bottle.DriftSkinSetAction
import app.bottle.SkinHowGetNavigator
import app.common.launchRequest
import app.common.setHidden
import app.common.setVisible
import app.model.SkinList
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetra.xin.R

class DriftSkinBottomDialog(context: Context) : BottomPopupView(context) {

    private val tvTip by lazy { findViewById<TextView>(R.id.tv_tip) }
    private val tvNoUse by lazy { findViewById<TextView>(R.id.tv_no_use) }
    private val rvUse by lazy { findViewById<RecyclerView>(R.id.rv_use) }
    private val rvNoUse by lazy { findViewById<RecyclerView>(R.id.rv_no_use) }

    /**
     * Singleton factories serve as lazy initializers. The used list gets DriftSkinAdapter(false)
     * and the unused list gets DriftSkinAdapter(true).
     */
    private val useAdapter by lazy(UseAdapterFactory)
    private val noUseAdapter by lazy(NoUseAdapterFactory)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_drift_skin_bottom
    }

    override fun onCreate() {
        rvUse.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvNoUse.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        rvUse.adapter = useAdapter
        rvNoUse.adapter = noUseAdapter

        // Taps in the first list go to a selection action, and taps in the second go to
        // SkinHowGetNavigator.
        useAdapter.clickListener = DriftSkinSelectAction(this)
        noUseAdapter.clickListener = SkinHowGetNavigator(this)

        launchRequest(ApiClient.instance.getDriftSkinList(), null, DriftSkinSetAction(this))
    }

    object UseAdapterFactory : () -> DriftSkinAdapter {
        override fun invoke() = DriftSkinAdapter(false)
    }

    object NoUseAdapterFactory : () -> DriftSkinAdapter {
        override fun invoke() = DriftSkinAdapter(true)
    }

    companion object {
        fun renderSkins(dialog: DriftSkinBottomDialog, skinList: SkinList) {
            // A null or blank tip calls setHidden(false). Otherwise the text is set and the view
            // is made visible.
            if (skinList.tip.isNullOrBlank()) {
                dialog.tvTip.setHidden(false)
            } else {
                dialog.tvTip.text = skinList.tip
                dialog.tvTip.setVisible()
            }

            dialog.useAdapter.setList(skinList.useSkin)
            // With no unused skins, both that list and its label get setHidden(false), and the
            // adapter keeps whatever it held.
            if (skinList.noUseSkin.isNullOrEmpty()) {
                dialog.rvNoUse.setHidden(false)
                dialog.tvNoUse.setHidden(false)
            } else {
                dialog.noUseAdapter.setList(skinList.noUseSkin)
            }

        }
    }


}
