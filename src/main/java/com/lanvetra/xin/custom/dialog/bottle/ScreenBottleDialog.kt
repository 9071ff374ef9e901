/*
 * Center popup for picking drift screening rules from a two-column grid. onCreate first applies a
 * saved TagRule from AppSettings. It then fills the list from AppConfig.driftScreenRules, or from
 * a getDriftScreen request when those are empty; either way the rules reach the same list action.
 * The confirm button uses a throttled click, and success holds the refresh callback given to the
 * constructor. The companion helpers give the action classes access to the adapter and the tip
 * view.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.bottle.ScreenAdapter
import app.bottle.ScreenAdapterProvider
import app.bottle.ScreenBottleCanTipProvider
import app.bottle.ScreenBottleConfirmAction
import app.bottle.ScreenBottleListAction
import app.bottle.ScreenBottleOkProvider
import app.bottle.ScreenBottleRecyclerProvider
import app.bottle.ScreenBottleSelectAction
import app.chat.action.AppConfig
import app.chat.action.DriftScreenLambda
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.common.subscribe
import app.drift.RefreshDriftAction
import app.model.TagRule
import app.prefs.AppSettings
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

@SuppressLint("ViewConstructor")
class ScreenBottleDialog(context: Context, successCallback: RefreshDriftAction) :
    CenterPopupView(context) {

    /**
     * The callback is kept as a plain () -> Unit, which RefreshDriftAction must be assignable to
     * for this to compile.
     */
    val success: () -> Unit = successCallback
    private val rvList: RecyclerView by lazy(ScreenBottleRecyclerProvider(this ))
    val screenAdapter: ScreenAdapter by lazy(ScreenAdapterProvider)
    private val tvOk: TextView by lazy(ScreenBottleOkProvider(this))
    /**
     * Set back to true by each applyDriftScreen call and cleared only when canUse hands over a
     * tip.
     */
    var showTip = true
    private val tvTip: TextView by lazy(ScreenBottleCanTipProvider(this))



    companion object {
        val DEFAULT_STATE: Int = 0

        fun getScreenAdapterFor(dialog: ScreenBottleDialog): ScreenAdapter {
            return dialog.screenAdapter
        }

        fun getTipViewFor(dialog: ScreenBottleDialog): TextView {
            return dialog.tvTip
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_screend_bottle
    }

    override fun onCreate() {
        rvList.layoutManager = GridLayoutManager(context, 2)
        rvList.adapter =  screenAdapter
        screenAdapter.selectListener = ScreenBottleSelectAction(this)
        // When no screen setting is saved, the tip step is skipped and showTip keeps its initial
        // true.
        AppSettings.getDriftScreen()?.let { applyDriftScreen(it) }

        val listAction = ScreenBottleListAction(this)
        val matchUsers = AppConfig.driftScreenRules
        // Only an empty cached list sends a network request; a non-empty one goes straight to the
        // list action with no request.
        if (matchUsers.isEmpty()) {
            ApiClient.getInstance().getDriftScreen().subscribe(null, DriftScreenLambda(listAction))
        } else {
            listAction.invoke(matchUsers)
        }
        tvOk.setThrottledClick(ScreenBottleConfirmAction(this))
    }

    fun applyDriftScreen(tagRule: TagRule) {
        showTip = true
        // canUse calls the lambda with a tip text and an integer, and the tip view is hidden only
        // when canUse returns true; showTip is reset first so an earlier tip does not carry over.
        if (tagRule.canUse { tip, integer ->
            showTip = false
            tvTip.text = tip
            tvTip.setVisible()
            // Each call attaches a new click handler that carries the integer from canUse,
            // replacing any handler set before.
            tvTip.setOnClickHandler(ScreenBottleClickListener(integer, this))
        }) {
            tvTip.setHidden(true)
        }
    }
}
