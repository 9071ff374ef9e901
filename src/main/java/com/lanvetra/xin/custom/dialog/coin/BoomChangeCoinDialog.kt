/*
 * Shows a centered popup that trades bombs for 青友币, with the cached user's bomb and coin balances,
 * a chosen count and a preview of both changes. The plus, minus and buy buttons each get a handler
 * object holding this dialog. boomCount is public so those handlers can change it, and
 * refreshDisplay must run after any change because the texts are rebuilt only there.
 */
package com.lanvetra.xin.custom.dialog.coin

import android.annotation.SuppressLint
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.mine.coin.CoinActivity

import app.common.setOnClickHandler

import app.chat.action.AppConfig
import app.prefs.UserCache

import coin.dialog.callbacks.BoomChangeQuickBuyClick
import coin.dialog.callbacks.BoomDecrementClick
import coin.dialog.callbacks.BoomIncrementClick

/**
 *  炸弹 兑换 青友币
 */
class BoomChangeCoinDialog(context: CoinActivity) : CenterPopupView(context) {

    /**
     * Chosen bomb count, starting at 1; nothing in this class clamps it to a lower or upper bound.
     */
    var boomCount = 1

    /**
     * Lazy lookups run on first use inside onCreate, after the layout from getImplLayoutId has
     * been inflated.
     */
    private val tvBoomNum by lazy { findViewById<TextView>(R.id.tv_boom_num) } // 炸弹数量
    private val tvPlus by lazy { findViewById<TextView>(R.id.tv_plus) } // 添加
    private val tvSub by lazy { findViewById<TextView>(R.id.tv_sub) } // 减少
    private val tvBuy by lazy { findViewById<TextView>(R.id.tv_buy) } // 购买
    private val tvBoom1 by lazy { findViewById<TextView>(R.id.tv_boom_1) } // 炸弹余额
    private val tvCoin1 by lazy { findViewById<TextView>(R.id.tv_coin_1) } // 青友币余额
    private val tvBoomChange by lazy { findViewById<TextView>(R.id.tv_boom_change) } // 增减炸弹
    private val tvCoinChange by lazy { findViewById<TextView>(R.id.tv_coin_change) } // 增减青友币

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_boom_change_coin
    }

    override fun onCreate() {
        tvBoom1.text = "炸弹数：${UserCache.get()?.banWordCount ?: 0}"
        tvCoin1.text = "青友币：${UserCache.get()?.qCoin ?: 0}"

        tvPlus.setOnClickHandler(BoomIncrementClick(this))

        tvSub.setOnClickHandler(BoomDecrementClick(this))

        // 点击兑换炸弹按钮
        tvBuy.setOnClickHandler(BoomChangeQuickBuyClick(this))
        // Fills the counter and preview texts once, so the dialog opens already showing a count of
        // 1.
        refreshDisplay()
    }

    @SuppressLint("SetTextI18n")
    fun refreshDisplay() {
        tvBoomNum.text = "${boomCount}"
        tvBoomChange.text = "(-${boomCount})"
        // Gain is count times boom2CoinRate: for example, 3 bombs at a rate of 10 shows (+30).
        tvCoinChange.text = "(+${boomCount * AppConfig.functionControl2.boom2CoinRate})"

        // The elvis binds tighter than >, so a missing cached user counts as 0 bombs and any count
        // of 1 or more shows the shortage text.
        if (boomCount > UserCache.get()?.banWordCount ?: 0) {
            tvBuy.text = "当前炸弹不足"
        } else {
            tvBuy.text =
                "消耗${boomCount}个炸弹,获得${boomCount * AppConfig.functionControl2.boom2CoinRate}青友币"
        }
    }
}
