/*
 * A bottom sheet for buying coins. It inflates its layout, fills a three-column grid of coin
 * packages from AppConfig.loadCoinPrices, shows the current user's qCoin and lets the user choose
 * between two pay types, whose choice is kept in selectedPayType. The buy button is given to
 * BuyVipAction together with the sheet itself. When a UserProfile2 is passed, its avatar and nick
 * fill the ll_give row. When it is null, the tv_request_give row is shown, and clicking it passes
 * SelectConversationActivity and type 2 to e5_2.d.
 */
package app.chat.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.action.AppConfig
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.model.UserProfile2
import app.prefs.UserCache
import app.util.ActivityTracker
import com.amap.api.mapcore.util.e5_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.view.common.MyWebActivity
import com.lanvetra.xin.view.home.message.conversation.SelectConversationActivity

class BuyCoinSheet(
    context: Context,
    val user: UserProfile2?
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    @SuppressLint("InflateParams")
    val contentView: View = LayoutInflater.from(context)
        .inflate(R.layout.dialog_buy_coin, null, false)

    /**
     * Created lazily on first access, which is the adapter assignment in the init block below.
     */
    val adapter by lazy { CoinPriceAdapter() }
    /**
     * 0 stands for the vpay row and 1 for the alipay row. selectPayType keeps this field and the
     * two check icons in step.
     */
    var selectedPayType = DEFAULT_PAY_TYPE

    /**
     * Properties and init blocks run in declaration order. The content view is therefore set here,
     * before the findViewById fields below run their lookups against it.
     */
    init {
        setContentView(contentView)
    }

    val recyclerView: RecyclerView? = findViewById(R.id.rv_list)
    val allCoinText: TextView? = findViewById(R.id.tv_all_coin)
    val vpayLayout: View? = findViewById(R.id.ll_vpay)
    val alipayLayout: View? = findViewById(R.id.ll_alipay)
    val vpayIcon: ImageView? = findViewById(R.id.iv_vPay)
    val aliPayIcon: ImageView? = findViewById(R.id.iv_aliPay)
    /**
     * Looks up the same ll_alipay id as alipayLayout, so both fields refer to one view.
     */
    val alipayRow: View? = findViewById(R.id.ll_alipay)
    val buyButton: TextView? = findViewById(R.id.tv_buy)
    val webLink: TextView? = findViewById(R.id.tv_web)
    /**
     * Unlike the nullable fields above, these are looked up on contentView on first use, and all
     * of those uses happen in the init block below.
     */
    private val llGive by lazy { contentView.findViewById<View>(R.id.ll_give) }
    private val avGive by lazy { contentView.findViewById<AvatarView>(R.id.av_give) }
    private val tvGiveNick by lazy { contentView.findViewById<TextView>(R.id.tv_nick) }
    private val tvRequestGive by lazy { contentView.findViewById<TextView>(R.id.tv_request_give) }


    init {
        if (user != null) {
            user.vip = 0
            avGive.setUser(user, false, null)
            tvGiveNick.text = user.nick
            llGive.setVisible()
            tvRequestGive.setHidden(false)
        } else {
            tvRequestGive.setVisible()
            tvRequestGive.setThrottledClick {
                val activity = ActivityTracker.currentActivity
                if (activity != null) {
                    e5_2.d(activity, SelectConversationActivity::class.java, "type" to 2)
                }
            }
            llGive.setHidden(false)

        }

        // 避免系统默认白底遮罩/圆角
        try {
            // The cast fails if contentView has no ViewGroup parent. The exception is printed, and
            // the rest of the setup still runs.
            window?.setBackgroundDrawable(null)
            (contentView.parent as ViewGroup).setBackgroundResource(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These numbers must match what selectPayType compares against: DEFAULT_PAY_TYPE for vpay
        // and DEFAULT_PAY_TYPE + 1 for alipay.
        vpayLayout?.setOnClickHandler { selectPayType(0) }
        alipayLayout?.setOnClickHandler { selectPayType(1) }

        // 可以用 AppConfig 控制支付宝开关
        if (AppConfig.getFunctionControl2().aliPay == false) {
            alipayRow?.setHidden(false)
        }

        webLink?.setOnClickHandler {
            ActivityTracker.currentActivity?.let { act ->
                MyWebActivity.WebLauncher.start(
                    act,
                    act.getString(R.string.text_app_coin_agreement),
                    act.getString(R.string.text_app_coin_agreement_url)
                )
            }
        }

        // BuyVipAction receives the sheet itself, wrapped in a throttled click.
        buyButton?.setThrottledClick(BuyVipAction(this))

        // 初始化列表
        recyclerView?.layoutManager = GridLayoutManager(this.context, 3)
        recyclerView?.adapter = adapter

        // 当前 Q 币数量（自己的）
        allCoinText?.text = UserCache.get()?.qCoin?.toString()

        // 拉取金币套餐列表
        AppConfig.loadCoinPrices(
            { prices ->
                adapter.setList(prices)
            },
            false
        )

        // 初始支付类型
        selectPayType(selectedPayType)
    }

    /**
     * Stores the choice and repaints both check icons. For example, selectPayType(1) gives vpay
     * the grey icon and alipay the blue one. Any value other than 0 or 1 leaves both grey.
     */
    fun selectPayType(payType: Int) {
        this.selectedPayType = payType
        vpayIcon?.setImageResource(
            if (payType == DEFAULT_PAY_TYPE) R.drawable.ic_select_blue else R.drawable.ic_select_gary
        )
        aliPayIcon?.setImageResource(
            if (payType == DEFAULT_PAY_TYPE + 1) R.drawable.ic_select_blue else R.drawable.ic_select_gary
        )
    }

    companion object {
        const val DEFAULT_PAY_TYPE = 0
    }
}
