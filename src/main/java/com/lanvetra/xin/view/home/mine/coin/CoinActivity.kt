/*
 * Shows the user's coin balance, bomb count and extra drift count, all read from UserCache.
 * Throttled buttons open the buy-coin sheet and the exchange dialogs. refreshCoinInfo runs once in
 * initView and again on every UserUpdateEvent delivered through EventBus, so the labels follow
 * cache updates without reopening the screen.
 */
package com.lanvetra.xin.view.home.mine.coin

import app.base.BaseView
import android.annotation.SuppressLint
import app.base.BaseActivity
import app.base.BasePresenter
import app.chat.dialogs.BuyCoinSheet
import app.common.setThrottledClick
import app.common.setOnClickHandler
import app.databinding.CoinBinding
import app.event.UserUpdateEvent
import app.prefs.UserCache
import app.util.AppUtils
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.custom.dialog.coin.BoomChangeCoinDialog
import com.lanvetra.xin.custom.dialog.coin.CoinChangeBoomDialog
import com.lanvetra.xin.custom.dialog.coin.CoinChangeDriftDialog
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

class CoinActivity : BaseActivity<CoinBinding, BaseView, BasePresenter<BaseView>>(true) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun createBinding(): CoinBinding {
        return CoinBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Throttled clicks keep a fast double tap from opening two sheets or dialogs.
        binding.llBuyCoin.setThrottledClick {
            BuyCoinSheet(this, null).show()
        }

        binding.llBoomChangeCoin.setThrottledClick {
            AppUtils.showCenterPopup(this, BoomChangeCoinDialog(this), true)
        }

        binding.llChangeBoom.setThrottledClick {
            AppUtils.showCenterPopup(this, CoinChangeBoomDialog(this), true)
        }

        binding.llChangeDrift.setThrottledClick {
            AppUtils.showCenterPopup(this, CoinChangeDriftDialog(this), true)
        }

        binding.llPane.setThrottledClick {
            e5_2.d(this, ZensaZoActivity::class.java, arrayOf())
        }
        binding.ivBack.setOnClickHandler {
            finish()
        }
        binding.tvTitle.text = "青友币"
        refreshCoinInfo()
    }

    @SuppressLint("SetTextI18n")
    fun refreshCoinInfo() {
        // A missing cached user counts as 0 coins.
        val qCoin = UserCache.get()?.qCoin ?: 0
        // Negative balances are clamped for display, so -5 shows as 0.
        binding.tvCoin.text = max(0, qCoin).toString()
        binding.tvCoin.setPianyilian(0)
        binding.tvCoin.b()
        // Each count reads UserCache.get() separately and falls back to 0 when no user is cached.
        binding.tvBoomNum.text = "炸弹数量：${UserCache.get()?.banWordCount ?: 0}"
        binding.tvExtraDriftNum.text = "额外捞瓶子次数：${UserCache.get()?.extraDriftNum ?: 0}"
    }

    /**
     * Delivered on the main thread so the handler can update views directly. It re-reads the cache
     * rather than using the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserUpdateEvent) {
        refreshCoinInfo()
    }
}
