/*
 * Shows a centered popup for buying VIP, optionally as a gift to giveUser. j() fills the gift
 * section, an intro banner of features from AppConfig, a horizontal price list backed by
 * vipAdapter, and the payment and agreement click handlers, then asks AppConfig to load the prices
 * through UpdateListLambda. The static payWithAli and payWithWx helpers start a purchase for the
 * selected price while a loading dialog is shown. That loading dialog is kept in
 * AppUtils.loadingDialogRef, so each call first calls b() on the earlier one before replacing it.
 */
package com.lanvetra.xin.custom.dialog.vip

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.chat.BadgeInfo
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.ralvebex.base.view.dialog.LoadingDialog
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.common.subscribeWith
import app.chat.action.AppConfig
import java.lang.ref.WeakReference
import app.popup.LoadingAnimator
import app.model.UserProfile2
import app.util.AppUtils
import vip.ClickCloseLambda
import vip.ClickDismissLambda
import vip.OpenAgreementLambda
import vip.OpenConversationLambda
import vip.PayStartLambda
import vip.PayWithCallbackLambda
import vip.UpdateListLambda
import vip.VipAdapter
import vip.VipIntroBannerAdapter
import vip.VipPageListener

@SuppressLint("ViewConstructor")
class VipDialog(
    context: Context,
    private val fromType: Int = 1,
    val giveUser: UserProfile2? = null
) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Gives code outside the class access to the private adapter that holds the price list and
         * the selected position.
         */
        @JvmStatic
        fun vipAdapterOf(dialog: VipDialog) = dialog.vipAdapter

        @JvmStatic
        fun payWithAli(dialog: VipDialog) {
            // replace any previous loading dialog with a new one
            dialog.context?.also { context ->
                val previous = AppUtils.loadingDialogRef
                if (previous != null) {
                    (previous.get() as LoadingDialog?)?.b()
                }
                // The dialog is held only weakly, so get() may return null once it is collected,
                // and the safe cast and call then skip it.
                AppUtils.loadingDialogRef = WeakReference(LoadingDialog(context))
                (AppUtils.loadingDialogRef?.get() as LoadingDialog?)?.apply {
                    b = LoadingAnimator()
                    l()
                }
            }
            subscribeWith(
                ApiClient.getInstance()
                    .buyVipALi(
                        dialog.vipAdapter.let { it.data[it.selectedPosition].id },
                        dialog.fromType,
                        dialog.giveUser?.id
                    ), null, PayStartLambda(dialog)
            )
        }

        @JvmStatic
        fun payWithWx(dialog: VipDialog) {
            // replace any previous loading dialog with a new one
            dialog.context?.also { context ->
                val previous = AppUtils.loadingDialogRef
                if (previous != null) {
                    (previous.get() as LoadingDialog?)?.b()
                }
                AppUtils.loadingDialogRef = WeakReference(LoadingDialog(context))
                (AppUtils.loadingDialogRef?.get() as LoadingDialog?)?.apply {
                    b = LoadingAnimator()
                    l()
                }
            }
            subscribeWith(
                ApiClient.getInstance()
                    .buyVipWx(
                        dialog.vipAdapter.let { it.data[it.selectedPosition].id },
                        dialog.fromType,
                        dialog.giveUser?.id
                    ),
                null, PayWithCallbackLambda(dialog)
            )
        }
    }

    val index: Int get() = fromType
    /**
     * Built once on first use and shared by the banner and the privilege count, so both always
     * reflect the same number of entries.
     */
    private val vipIntroList by lazy { AppConfig.buildVipFeatures() }
    private val rvPrice by lazy { findViewById<RecyclerView>(R.id.rv_price) }
    private val tvPower by lazy { findViewById<TextView>(R.id.tv_power) }
    private val tvVip by lazy { findViewById<TextView>(R.id.tv_vip) }
    private val vpVip by lazy { findViewById<Banner<BadgeInfo, VipIntroBannerAdapter>>(R.id.vp_vip) }
    private val aliView by lazy { findViewById<View>(R.id.cl_ali) }
    private val wxView by lazy { findViewById<View>(R.id.cl_wx) }
    private val colorView by lazy { findViewById<CardView>(R.id.cv_back) }
    private val tvWeb by lazy { findViewById<View>(R.id.tv_web) }
    private val llGive by lazy { findViewById<View>(R.id.ll_give) }
    private val avGive by lazy { findViewById<AvatarView>(R.id.av_give) }
    private val tvGiveNick by lazy { findViewById<TextView>(R.id.tv_nick) }
    private val tvRequestGive by lazy { findViewById<TextView>(R.id.tv_request_give) }
    private val vipAdapter by lazy { VipAdapter() }

    /**
     * Maps fromType values 2 to 7 to a source label; any other value, including the default 1,
     * gives the fallback label.
     */
    private fun getFromStr() = when (fromType) {
        2 -> "用户列表"
        3 -> "动态推荐"
        4 -> "谁看了我"
        5 -> "谁喜欢我"
        6 -> "活力值加速"
        7 -> "真人相册"
        else -> "默认"
    }

    override fun getImplLayoutId() = R.layout.dialog_vip

    @SuppressLint("SetTextI18n")
    override fun j() {
        if (giveUser != null) {
            // apply sets vip to 0 on the caller's own giveUser object, not on a copy, before that
            // object is passed to the avatar.
            avGive.setUserDefault(giveUser.apply { vip = 0 })
            tvGiveNick.text = giveUser.nick
            setVisible(llGive)
            setHidden(tvRequestGive, false)
        } else {
            setVisible(tvRequestGive)
            setThrottledClick(tvRequestGive, OpenConversationLambda)
            setHidden(llGive, false)
        }
        vpVip.apply {
            setAdapter(VipIntroBannerAdapter(vpVip.context, vipIntroList))
            // page of the intro matching fromType, else the first page
            setCurrentItem(maxOf(vipIntroList.indexOfFirst { fromType == it.tier } + 1, 1), false)
            setIndicator(CircleIndicator(vpVip.context))
            viewPager2.registerOnPageChangeCallback(VipPageListener())
        }
        if (giveUser != null) {
            tvVip.text = "赠送会员"
        }
        // With 8 features, this shows 8 followed by the suffix.
        tvPower.text = "${vipIntroList.size}项特权"
        setOnClickHandler(aliView, ClickDismissLambda(this))
        // A null aliPay is not equal to false, so only an explicit false takes this branch.
        if (AppConfig.getFunctionControl2().aliPay == false) {
            setHidden(aliView, false)
        }
        setOnClickHandler(tvWeb, OpenAgreementLambda)
        setOnClickHandler(wxView, ClickCloseLambda(this))
        rvPrice.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = vipAdapter
        }
        // Runs last, once vipAdapter is attached to rvPrice and every click handler is set.
        AppConfig.loadVipList(UpdateListLambda(this), false)
    }

}
