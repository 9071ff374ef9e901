/*
 * Shows a centered matching filter popup with a two-column grid of screen options, a tip line and
 * an OK button. The options go through ScreenMatchLoader, taken from AppConfig.matchScreenRules
 * when it already holds rules and otherwise from a network request whose callback feeds the same
 * loader. Item selection goes to ScreenMatchSelectAction and the OK tap to ScreenMatchOkListener,
 * each given this dialog. A TagRule saved in AppSettings decides, through showTip, what the tip
 * says and what tapping it opens.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.bottle.ScreenAdapter
import app.bottle.ScreenMatchLoader
import app.bottle.ScreenMatchOkListener
import app.bottle.ScreenMatchSelectAction
import app.chat.action.AppConfig
import app.chat.action.MatchScreenCallback
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.subscribeWithFallback
import app.model.TagRule
import app.prefs.AppSettings
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.index.match.MatchInfoActivity

/**
 * 匹配筛选
 */

@SuppressLint("ViewConstructor")
class ScreenMatchDialog(context: MatchInfoActivity, val success: () -> Unit) : CenterPopupView(context) {
    companion object {
        const val INITIAL_STATE = 0
    }

    private val tvOk: TextView by lazy { findViewById(R.id.tv_ok) }
    private val tvTip: TextView by lazy { findViewById(R.id.tv_tip) }
    private val rvList: RecyclerView by lazy { findViewById(R.id.rv_list) }

    val screenAdapter by lazy {
        ScreenAdapter(1)
    }

    private var shouldShowTip = true

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_screen_match
    }

    override fun onCreate() {
        val manager = GridLayoutManager(context, 2)
        rvList.layoutManager = manager
        rvList.adapter = screenAdapter
        screenAdapter.selectListener = ScreenMatchSelectAction(this)
        // An empty cached list triggers the request; a non-empty one is loaded at once with no
        // request.
        val blacklist = AppConfig.matchScreenRules
        if (blacklist.isEmpty()) {
            ApiClient.getInstance().getMatchScreen()
                    .subscribeWithFallback(null, MatchScreenCallback(ScreenMatchLoader(this)))
        } else {
            ScreenMatchLoader(this)(blacklist)
        }
        val tagRule = AppSettings.getMatchScreen()
        if (tagRule != null) {
            showTip(tagRule)
        }
        tvOk.setThrottledClick(ScreenMatchOkListener(this))
    }

    /**
     * The callback runs only if canUse calls it, setting the tip text and a
     * ScreenMatchClickListener for the action it receives; if canUse returns true, setHidden(true)
     * is applied to the tip.
     */
    fun showTip(tagRule: TagRule) {
        shouldShowTip = true
        if (tagRule.canUse { tip, action ->
                    shouldShowTip = false
                    tvTip.text = tip
                    tvTip.setOnClickHandler(ScreenMatchClickListener(action, this))
                }) {
            tvTip.setHidden(true)
        }
    }
}
