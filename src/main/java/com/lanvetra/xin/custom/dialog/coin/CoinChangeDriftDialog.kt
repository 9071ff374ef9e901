/*
 * Shows a centered popup for buying extra 捞瓶 tries with 青友币, laid out like the bomb dialogs and
 * reusing their view ids. It shows the cached extra-try and coin balances, a count changed by
 * handler objects that hold this dialog, and a cost preview. driftCount is public for those
 * handlers, and refreshDisplay must follow each change to update the texts.
 */
package com.lanvetra.xin.custom.dialog.coin

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

import app.common.setOnClickHandler

import app.chat.action.AppConfig
import app.prefs.UserCache

import coin.dialog.callbacks.CoinDriftDecrementClick
import coin.dialog.callbacks.CoinDriftIncrementClick
import coin.dialog.callbacks.DriftBuyClick

/**
 *  购买额外捞瓶次数
 */
class CoinChangeDriftDialog(context: Activity) : CenterPopupView(context) {

    /**
     * Number of extra tries to buy; starts at 1 and has no bound in this class.
     */
    var driftCount = 1

    private val tvBoomNum by lazy { findViewById<TextView>(R.id.tv_boom_num) } // 捞瓶次数数量
    private val tvPlus by lazy { findViewById<TextView>(R.id.tv_plus) } // 添加
    private val tvSub by lazy { findViewById<TextView>(R.id.tv_sub) } // 减少
    private val tvBuy by lazy { findViewById<TextView>(R.id.tv_buy) } // 购买
    private val tvBoom1 by lazy { findViewById<TextView>(R.id.tv_boom_1) } // 额外捞瓶次数余额
    private val tvCoin1 by lazy { findViewById<TextView>(R.id.tv_coin_1) } // 青友币余额
    private val tvBoomChange by lazy { findViewById<TextView>(R.id.tv_boom_change) } // 增减捞瓶次数
    private val tvCoinChange by lazy { findViewById<TextView>(R.id.tv_coin_change) } // 增减青友币

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coin_buy_drift
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // The bomb-named view shows the extraDriftNum balance here, not bombs.
        tvBoom1.text = "额外捞瓶次数：${UserCache.get()?.extraDriftNum ?: 0}"
        tvCoin1.text = "青友币：${UserCache.get()?.qCoin ?: 0}"

        tvPlus.setOnClickHandler(CoinDriftIncrementClick(this))

        tvSub.setOnClickHandler(CoinDriftDecrementClick(this))

        // 点击兑换捞瓶次数按钮
        tvBuy.setOnClickHandler(DriftBuyClick(this))

        // Draws the initial count and preview once after the handlers are attached.
        refreshDisplay()
    }

    @SuppressLint("SetTextI18n")
    fun refreshDisplay() {
        tvBoomNum.text = "${driftCount}"
        tvBoomChange.text = "(+${driftCount})"
        // Cost is count times coin2DriftRate: for example, 4 tries at a rate of 5 shows (-20).
        tvCoinChange.text = "(-${driftCount * AppConfig.functionControl2.coin2DriftRate})"

        // A missing cached user counts as 0 coins through the elvis, so any positive cost is
        // reported as not enough.
        if (driftCount * AppConfig.functionControl2.coin2DriftRate > UserCache.get()?.qCoin ?: 0) {
            tvBuy.text = "当前青友币不足"
        } else {
            tvBuy.text =
                "消耗${driftCount * AppConfig.functionControl2.coin2DriftRate}青友币,获得${driftCount}额外捞瓶次数"
        }
    }
}
