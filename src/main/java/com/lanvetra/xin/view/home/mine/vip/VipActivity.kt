/*
 * Shows the membership center: the current user's avatar, nickname and membership state, a list of
 * membership features, and a buy or renew button. createBinding checks and binds the layout's
 * views, initView wires the buttons and list and then fills them, and refreshUserViews reads the
 * cached user from UserCache to set every user-dependent view. refreshUserViews runs once from
 * initView and again each time a UserUpdateEvent reaches updateUser, so the views follow later
 * changes to the cached user. The settings icon lets a member switch membership hiding through
 * ApiClient, and the returned profile is written back into UserCache.
 */
package com.lanvetra.xin.view.home.mine.vip

import app.base.BaseView
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import adapter.VipAdapter
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText
import app.common.formatTimestamp
import app.common.setOnClickHandler
import app.common.showListPopup
import app.common.showToast
import app.common.subscribeWithCallback
import app.chat.action.AppConfig
import app.databinding.VipBinding
import app.event.UserUpdateEvent
import app.prefs.UserCache
import app.util.AppUtils
import org.greenrobot.eventbus.Subscribe

/**
 * 会员
 */
class VipActivity : BaseActivity<VipBinding, BaseView, BasePresenter<BaseView>>(true) {

    /**
     * Created on first use, which is when initView attaches it to rv_vip.
     */
    private val vipAdapter: VipAdapter by lazy { VipAdapter() }

    // Inflates the layout and binds its views; fails if a required view is missing.
    public override fun createBinding(): VipBinding {
        val view = layoutInflater.inflate(R.layout.activity_vip, null, false)
        // As in each step below, id is moved to the view about to be checked, so the exception
        // names the first one missing; back and ll_title are checked but not kept in the binding.
        var id = R.id.av_avatar
        val avAvatar = ViewBindings.findChildViewById(view, R.id.av_avatar) as AvatarView?
        if (avAvatar != null) {
            id = R.id.back
            if ((ViewBindings.findChildViewById(view, R.id.back) as ImageView?) != null) {
                id = R.id.guide
                val guide: View? = ViewBindings.findChildViewById(view, R.id.guide)
                if (guide != null) {
                    id = R.id.iv_back
                    val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView?
                    if (ivBack != null) {
                        id = R.id.iv_setting
                        val ivSetting = ViewBindings.findChildViewById(view, R.id.iv_setting) as ImageView?
                        if (ivSetting != null) {
                            id = R.id.ll_title
                            if ((ViewBindings.findChildViewById(view, R.id.ll_title) as FrameLayout?) != null) {
                                id = R.id.nt_nick
                                val ntNick = ViewBindings.findChildViewById(view, R.id.nt_nick) as NickText?
                                if (ntNick != null) {
                                    id = R.id.rv_vip
                                    val rvVip = ViewBindings.findChildViewById(view, R.id.rv_vip) as RecyclerView?
                                    if (rvVip != null) {
                                        id = R.id.tv_buy
                                        val tvBuy = ViewBindings.findChildViewById(view, R.id.tv_buy) as TextView?
                                        if (tvBuy != null) {
                                            id = R.id.tv_info
                                            val tvInfo = ViewBindings.findChildViewById(view, R.id.tv_info) as TextView?
                                            if (tvInfo != null) {
                                                id = R.id.tv_title
                                                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                                if (tvTitle != null) {
                                                    id = R.id.tv_vip_status
                                                    val tvVipStatus = ViewBindings.findChildViewById(view, R.id.tv_vip_status) as TextView?
                                                    if (tvVipStatus != null) {
                                                        return VipBinding(
                                                            view as ConstraintLayout, avAvatar, guide, ivBack,
                                                            ivSetting, ntNick, rvVip, tvBuy, tvInfo, tvTitle, tvVipStatus
                                                        )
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    public override fun initView() {
        (requireBinding() as VipBinding).run {
            tvTitle.text = getString(R.string.text_vip_center)
            ivBack.setOnClickHandler {
                finish()
            }
            val layout = LinearLayoutManager(this@VipActivity)
            rvVip.layoutManager=(layout)
            rvVip.adapter=(vipAdapter)

            tvBuy.setOnClickHandler {
                // Both buying and renewing go through VipDialog, shown as a centered popup.
                AppUtils.showCenterPopup(this@VipActivity, VipDialog(this@VipActivity), true)
            }
            tvBuy.setAnimation(
                AnimationUtils.loadAnimation(
                    this@VipActivity,
                    R.anim.anim_breath_light
                )
            )
            // Fills the user-dependent views from the cache before handing the adapter its feature
            // rows from AppConfig.
            refreshUserViews()
            vipAdapter.setList(AppConfig.buildVipFeatures())
        }
    }


    fun refreshUserViews() {
        (requireBinding() as VipBinding).run {
            // With no cached user, the avatar, nickname and text views keep their previous
            // content, while the settings icon below is still updated.
            UserCache.get()?.let {
                avAvatar.setUser(it, false, null)
                NickText.refreshNick(ntNick, it, false, 0)
                // A member sees the expiry time, formatted as year-month-day, after the prefix;
                // anyone else sees the not-opened text.
                val vipStr = if (it.isVip()) {
                    "会员时间至${
                        it.vipExpireTime?.formatTimestamp("yyyy-MM-dd")
                    }"
                } else {
                    "暂未开通"
                }
                tvInfo.text=(vipStr)
                val text = if (it.isVip()) "续费会员" else "立即开通"
                tvBuy.text=(text)
                // The status line shows the hiding notice only for a member whose hideVip is 1;
                // otherwise it is cleared.
                tvVipStatus.text=(
                        if (UserCache.get()?.hideVip == 1 && UserCache.isVip()) "会员隐身已开启" else ""
                        )
            }
            // Only members see the settings icon; the click handler is set again on each refresh
            // and reads hideVip at click time, not at refresh time.
            ivSetting.visibility=(if (!UserCache.isVip()) View.GONE else View.VISIBLE)
            ivSetting.setOnClickHandler {
                val hidden = UserCache.get()?.hideVip == 1
                // The popup holds one entry, the opposite of the current state: with hideVip 1 it
                // offers turning hiding off.
                val textList = arrayOf(if (hidden) "关闭会员隐身" else "打开会员隐身")
                // The chosen text decides the request value, 1 to hide and 0 to show; on success
                // the returned profile replaces the cached user before the toast.
                showListPopup(this@VipActivity, textList) { position, text ->
                    ApiClient.getInstance().editHideVip(if (text == "打开会员隐身") 1 else 0)
                        .subscribeWithCallback(null) { userProfile ->
                            UserCache.update(userProfile)
                            showToast("操作成功")
                        }
                }
            }
        }
    }

    @Subscribe
    fun updateUser(eventBus: UserUpdateEvent) {
        // Redraws the user views from the cache whenever a UserUpdateEvent is delivered.
        refreshUserViews()
    }
}
