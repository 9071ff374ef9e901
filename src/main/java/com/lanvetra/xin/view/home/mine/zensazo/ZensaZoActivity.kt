/*
 * Runs the lucky panel screen. It shows the price per spin, the user's coin, bomb and drift bottle
 * counts, the prize images, a tip dialog, a link to the prize record screen and a text switcher. A
 * draw starts at btnAction, which calls panelResult unless the panel is already running;
 * PanelResultCallback then stores the user here and spins the panel. Callbacks in other classes
 * read and write public fields such as user and tipText, so those fields are shared state. The
 * counters come only from UserCache and are refreshed on each UserUpdateEvent.
 */
package com.lanvetra.xin.view.home.mine.zensazo

import app.base.BaseView
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.request
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.databinding.ZensaZoBinding
import app.chat.action.AppConfig
import app.dispatch3.PanelSpinListener
import app.event.UserUpdateEvent
import app.zensazo.PanelListAction
import app.zensazo.PanelTextFactory
import app.model.UserProfile2
import app.prefs.UserCache
import app.util.AppUtils
import util.ViewFinder
import api.ApiClient
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.ZensaZoTipDialog
import com.lanvetra.xin.custom.view.luckymonkeypanel.LuckyMonkeyPanelView
import com.lanvetra.xin.view.home.mine.coin.PrizeRecordActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZensaZoActivity : BaseActivity<ZensaZoBinding, BaseView, BasePresenter<BaseView>>(true) {

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    // Binds the layout's views, failing with the resource name of the first missing one.
    override fun createBinding(): ZensaZoBinding {
        // Inflated with no parent, and this root becomes the binding's root view.
        val view = layoutInflater.inflate(R.layout.activity_lucky_panel, null, false)
        // Only the views passed to ZensaZoBinding are kept. cl_panel, ll_info, ll_tip,
        // ll_title, tv1, tv_tip and tv_title are only checked for presence.
        var id = R.id.btn_action
        val btnAction = ViewFinder.findChildViewById(R.id.btn_action, view) as ConstraintLayout?
        if (btnAction != null) {
            id = R.id.cl_panel
            if ((ViewFinder.findChildViewById(R.id.cl_panel, view) as ConstraintLayout?) != null) {
                id = R.id.iv_back
                val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
                if (ivBack != null) {
                    id = R.id.iv_tip
                    val ivTip = ViewFinder.findChildViewById(R.id.iv_tip, view) as ImageView?
                    if (ivTip != null) {
                        id = R.id.ll_info
                        if ((ViewFinder.findChildViewById(R.id.ll_info, view) as LinearLayout?) != null) {
                            id = R.id.ll_tip
                            if ((ViewFinder.findChildViewById(R.id.ll_tip, view) as LinearLayout?) != null) {
                                id = R.id.ll_title
                                if ((ViewFinder.findChildViewById(R.id.ll_title, view) as FrameLayout?) != null) {
                                    id = R.id.lucky_panel
                                    val zensaZo =
                                        ViewFinder.findChildViewById(R.id.lucky_panel, view) as LuckyMonkeyPanelView?
                                    if (zensaZo != null) {
                                        id = R.id.mTextSwitcher
                                        val textSwitcher =
                                            ViewFinder.findChildViewById(R.id.mTextSwitcher, view) as TextSwitcher?
                                        if (textSwitcher != null) {
                                            id = R.id.tv1
                                            if ((ViewFinder.findChildViewById(R.id.tv1, view) as TextView?) != null) {
                                                id = R.id.tv2
                                                val tv2 = ViewFinder.findChildViewById(R.id.tv2, view) as TextView?
                                                if (tv2 != null) {
                                                    id = R.id.tv_boom
                                                    val tvBoom =
                                                        ViewFinder.findChildViewById(R.id.tv_boom, view) as TextView?
                                                    if (tvBoom != null) {
                                                        id = R.id.tv_coin
                                                        val tvCoin =
                                                            ViewFinder.findChildViewById(R.id.tv_coin, view) as TextView?
                                                        if (tvCoin != null) {
                                                            id = R.id.tv_drift
                                                            val tvDrift =
                                                                ViewFinder.findChildViewById(R.id.tv_drift, view) as TextView?
                                                            if (tvDrift != null) {
                                                                id = R.id.tv_record
                                                                val tvRecord =
                                                                    ViewFinder.findChildViewById(R.id.tv_record, view) as TextView?
                                                                if (tvRecord != null) {
                                                                    id = R.id.tv_tip
                                                                    if ((ViewFinder.findChildViewById(R.id.tv_tip,
                                                                            view) as TextView?) != null) {
                                                                        id = R.id.tv_title
                                                                        if ((ViewFinder.findChildViewById(R.id.tv_title,
                                                                                view) as TextView?) != null) {
                                                                            // The root must be a ConstraintLayout or the cast
                                                                            // throws, and the arguments follow ZensaZoBinding's
                                                                            // constructor order.
                                                                            return ZensaZoBinding(view as ConstraintLayout,
                                                                                btnAction, ivBack, ivTip, zensaZo,
                                                                                textSwitcher, tv2, tvBoom, tvCoin,
                                                                                tvDrift, tvRecord)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null, with id still holding that view's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.ivBack.setOnClickHandler { finish() }
        // Price per spin from the function control config; a coinPlayPanel of 20 shows "20币/次".
        binding.tv2.text = "${AppConfig.getFunctionControl2().coinPlayPanel}币/次"
        // The panel's images come from the prize ints AppConfig passes back, not from any draw
        // request.
        AppConfig.loadPrizes { prizeInts ->
            binding.zensaZo.setImageSrc(prizeInts)
        }
        binding.ivTip.setThrottledClick {
            // An empty tipText means no tip is cached, so the tip is fetched and PanelTipCallback
            // stores and shows it; if the fetched tip is itself empty, every click fetches again.
            // Otherwise the cached text is shown at once.
            if (tipText.isEmpty()) {
                ApiClient.getInstance().panelTip().request(null, PanelTipCallback(this))
            } else {
                AppUtils.showCenterPopup(this, ZensaZoTipDialog(this, tipText), true)
            }
        }
        binding.tvRecord.setOnClickHandler {
            e5_2.d(this, PrizeRecordActivity::class.java)
        }
        // The panel reports to a PanelSpinListener built from this activity and the code 8.
        binding.zensaZo.spinListener = PanelSpinListener<Any?>(this, 8)
        binding.btnAction.setThrottledClick {
            // isRunning is set true by PanelResultCallback, so once a spin is under way, further
            // clicks send no panelResult request.
            if (binding.zensaZo.isRunning) {
                return@setThrottledClick
            }
            ApiClient.getInstance().panelResult().request(null, PanelResultCallback(binding, this))
        }
        // TextSwitcher creates its child views through this factory, so it is set before
        // refreshCounters and the horn request run.
        binding.mTextSwitcher.setFactory(PanelTextFactory(this))
        refreshCounters()
        // The horn list goes to PanelListAction, which receives this activity.
        ApiClient.getInstance().panelHorn().request(null, PanelListAction(this))
    }

    @SuppressLint("SetTextI18n")
    fun refreshCounters() {
        // Each counter shows 0 when there is no cached user or its field is null; UserCache.get()
        // is called once per line.
        binding.tvCoin.text = "青友币：${UserCache.get()?.qCoin ?: 0}"
        binding.tvBoom.text = "炸弹：${UserCache.get()?.banWordCount ?: 0}"
        binding.tvDrift.text = "漂流瓶：${UserCache.get()?.extraDriftNum ?: 0}"
    }

    /**
     * Null until the first draw result, and PanelResultCallback replaces it on each draw.
     */
    var user: UserProfile2? = null


    /**
     * Nullable; when it is null, the cancel in onDestroy does nothing.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Main thread mode, so refreshCounters can set text even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserUpdateEvent) {
        refreshCounters()
    }


    override fun onDestroy() {
        // Cancelled before super.onDestroy, so no tick arrives after teardown.
        countDownTimer?.cancel()
        super.onDestroy()
    }


    var spinCount = 0
    /**
     * Three fixed lines by default; as a public var it can be replaced by any code holding this
     * activity.
     */
    var messages: List<String> = listOf("恭喜 小鸡腿   刚刚获取 ‘3天会员’", "恭喜 Smail   刚刚获取 ‘5折会员季度券’", "恭喜 爱哭的小鬼  刚刚获得 ‘5个炸弹’")
    /**
     * Empty until PanelTipCallback stores a fetched tip; ivTip checks it to choose between
     * fetching the tip and showing it.
     */
    var tipText = ""

    companion object {
        const val NONE = 0
    }

}
