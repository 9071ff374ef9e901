/*
 * Centered popup for choosing drift tags in a two-column grid. onCreate fills the grid from the
 * cached AppConfig.driftTags, or from a server request when the cache is empty. It routes toggles
 * to onTagSelected, which recomputes the coin cost and shows the tag's info. The confirm button
 * goes to DriftTagConfirmAction, and selectTags and success stay public on the instance.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiClient
import app.bottle.DriftTagAdapterProvider
import app.bottle.DriftTagCanTipProvider
import app.bottle.DriftTagConfirmAction
import app.bottle.DriftTagInfoProvider
import app.bottle.DriftTagListAction
import app.bottle.DriftTagOkProvider
import app.bottle.DriftTagRecyclerProvider
import app.bottle.DriftTagSelectAction
import app.bottle.DriftTagUpdateAction
import app.bottle.SelectedTagAdapter
import app.chat.action.AppConfig
import app.chat.action.ListAddLambda
import app.common.launchRequest
import app.common.setHidden
import app.common.setThrottledClick
import app.common.setVisible
import app.model.CoinItem
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

@SuppressLint("ViewConstructor")
class DriftTagDialog(
    context: Context,
    val selectTags: List<CoinItem>,
    success: DriftTagUpdateAction
) : CenterPopupView(context) {

    /**
     * DriftTagUpdateAction must be a subtype of (List<CoinItem>) -> Unit for this assignment to
     * compile.
     */
    val success: (List<CoinItem>) -> Unit = success

    private val tvOk by lazy(DriftTagOkProvider(this))
    private val tvTip by lazy(DriftTagCanTipProvider(this))
    private val tvInfo by lazy(DriftTagInfoProvider(this))
    private val rvList by lazy(DriftTagRecyclerProvider(this))
    val tagAdapter by lazy(DriftTagAdapterProvider(this))

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_drift_tag
    }

    override fun onCreate() {
        rvList.layoutManager = GridLayoutManager(context, 2)
        rvList.adapter = tagAdapter
        tagAdapter.toggleListener = DriftTagSelectAction(this)

        // Use the cached tag list when present, otherwise load it from the server
        val tagListAction = DriftTagListAction(this)
        val storageTags = AppConfig.driftTags
        if (storageTags.isEmpty()) {
            // The response goes through ListAddLambda wrapped around the same action, so both
            // paths end in DriftTagListAction.
            launchRequest(
                ApiClient.instance.getDriftTags(), null,
                ListAddLambda(tagListAction)
            )
        } else {
            tagListAction.invoke(storageTags)
        }

        tvOk.setThrottledClick(DriftTagConfirmAction(this))
    }

    companion object {
        fun tagAdapterOf(dialog: DriftTagDialog): SelectedTagAdapter {
            return dialog.tagAdapter
        }

        fun onTagSelected(dialog: DriftTagDialog, tag: CoinItem?) {
            // Sums needCoin over the currently selected tags, counting null as 0. For costs 5,
            // null and 3 the total is 8.
            val totalCost =
                dialog.tagAdapter.selectedTags.fold(0) { sum, item -> sum + (item.needCoin ?: 0) }
            if (totalCost > 0) {
                dialog.tvTip.setVisible()
                dialog.tvTip.text = "将消耗 $totalCost 个青友币"
            } else {
                // A total of zero, as with no selection or only free tags, hides the cost tip via
                // setHidden(true).
                dialog.tvTip.setHidden(true)
            }

            // Show the info only for a tag that is now selected
            if (dialog.tagAdapter.selectedTags.any { it.id == tag?.id } && tag != null) {
                dialog.tvInfo.text = tag.info.toString()
            }
        }
    }
}
