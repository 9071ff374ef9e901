/*
 * Shows the user's daily match quota and credit, starts a match, and shows the last matched user.
 * initView requests the quota, wires the buttons and starts the breathing and rotating animations.
 * The quota reply and each MatchSuccess event received through EventBus store their data in
 * matchInfo and matchedUser, then call refreshUi, which redraws every label from those two fields.
 * The go-match button opens MatchActivity unless the quota says matching is no longer allowed.
 */
package com.lanvetra.xin.view.home.index.match

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import util.ViewFinder as ViewLookup
import callback.MatchInfoError
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.ScreenMatchDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lanvetra.xin.view.home.mine.sun.SunActivity
import com.ralvebex.base.model.RemindInfo
import app.common.hidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.show
import app.common.showRemindDialog
import app.common.subscribeResult
import app.chat.action.AppConfig.functionControl2
import app.databinding.MatchInfoBinding
import event.MatchSuccess
import app.model.SunCreditQuota
import app.model.UserProfile2
import org.greenrobot.eventbus.Subscribe
import app.util.showCenterPopup
import app.prefs.UserCache

class MatchInfoActivity : BaseActivity<MatchInfoBinding, BaseView, BasePresenter<BaseView>>(true) {
    companion object {}

    override fun createBinding(): MatchInfoBinding {
        val view = layoutInflater.inflate(R.layout.activity_match_info, null, false)
        // Looks up the children in layout order and reports the first one that is missing.
        fun required(id: Int): View = ViewLookup.findView(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val avAvatar = required(R.id.av_avatar) as AvatarView
        val avSelf = required(R.id.av_self) as AvatarView
        val flAvatar = required(R.id.fl_avatar) as FrameLayout
        val flSelf = required(R.id.fl_self) as FrameLayout
        val ivBack = required(R.id.iv_back) as ImageView
        val ivScreen = required(R.id.iv_screen) as ImageView
        val ivSun = required(R.id.iv_sun) as ImageView
        val ivSunFast = required(R.id.iv_sun_fast) as ImageView
        val tvGoMatch = required(R.id.tv_go_match) as TextView
        val tvInfo = required(R.id.tv_info) as TextView
        val tvSun = required(R.id.tv_sun) as TextView
        // This view is only checked for presence and is not passed into the binding.
        required(R.id.tv_tip) as TextView
        val tvTip1 = required(R.id.tv_tip1) as TextView
        return MatchInfoBinding(
            view as ConstraintLayout, avAvatar, avSelf, flAvatar, flSelf, ivBack, ivScreen,
            ivSun, ivSunFast, tvGoMatch, tvInfo, tvSun, tvTip1
        )
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null
    /**
     * Stays null until the quota reply arrives; refreshUi then shows the used-up text, yet the
     * go-match button still allows a match.
     */
    var matchInfo: SunCreditQuota? = null
    /**
     * Set only by matchSuccess; until then the avatars have no chat target.
     */
    var matchedUser: UserProfile2? = null
    override fun initView() {
        // The quota reply sets matchInfo and redraws the labels.
        ApiClient.instance.getMatchInfo().subscribeResult({ matchInfo = it; refreshUi() }, MatchInfoError(this))
        binding.ivSunFast.apply {
            if (UserCache.isVip) {
                hidden = false
            } else {
                show()
                // Only non-VIP users get this handler, which opens the VIP dialog.
                setOnClickHandler {
                    showCenterPopup(VipDialog(this@MatchInfoActivity, 6), true)
                }
            }
        }
        binding.ivScreen.apply {
            // The filter button gets a click handler only when the remote feature flag enables
            // match screening.
            if (functionControl2.showMatchScreen) {
                show()
                setOnClickHandler {
                    showCenterPopup(ScreenMatchDialog(this@MatchInfoActivity, ScreenMatchEmptyAction), true)
                }
            } else{
                hidden = false
            }
        }
        binding.ivBack.setOnClickHandler {
            finish()
        }
        binding.tvSun.setOnClickHandler {
            SunActivity.Launcher.start(this)
        }
        binding.avSelf.apply {
            setUser(UserCache.get(), false, null)
            setOnClickHandler {
                // Does nothing until a match has arrived.
                matchedUser?.let { user ->
                    ChatActivity.ChatNavigator.start(this@MatchInfoActivity, user)
                }
            }
        }
        AnimationUtils.loadAnimation(this, R.anim.anim_breath_light).also {
            binding.flSelf.animation = it
        }
        AnimationUtils.loadAnimation(this, R.anim.anim_breath_light2).also {
            binding.flAvatar.animation = it
        }
        binding.tvGoMatch.setThrottledClick {
            // Compared with false on purpose, so a quota that has not loaded yet (null) still lets
            // the user start a match.
            if (matchInfo?.ableMatch == false) {
                showRemindDialog(RemindInfo("今日次数已用尽，明天再来哦..."), null, RemindEmptyAction)
            } else {
                e5_2.d(this, MatchActivity::class.java)
            }
        }
        // Shows 0 when no user is cached or the credit value is null.
        binding.tvSun.text = (UserCache.get()?.creditValue ?: 0).toString()
        // Spins about its own centre, one full turn every 2000 ms, repeating until the view is
        // gone.
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 2000L
            repeatCount = Int.MAX_VALUE
        }.also {
            binding.ivSun.animation = it
            it.start()
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshUi() {
        binding.tvSun.text = (UserCache.get()?.creditValue ?: 0).toString()
        // True both when no quota has loaded yet and when the server sent no tip, hiding the tip
        // line in either case.
        if (matchInfo?.info.isNullOrEmpty()) {
            binding.tvTip1.hidden = false
        } else {
            binding.tvTip1.text = matchInfo?.info
            binding.tvTip1.show()
        }
        // With totalCount 5 and useCount 2 this reads "共 5 次, 已用 2 次"; a null quota or a false
        // ableMatch shows the used-up text.
        binding.tvInfo.text =
            if (matchInfo?.ableMatch == true) "共 ${matchInfo?.totalCount} 次, 已用 ${matchInfo?.useCount} 次" else "今日次数已用尽"
        matchedUser?.let { user ->
            binding.avAvatar.apply {
                setUser(user, false) {
                    ChatActivity.ChatNavigator.start(this@MatchInfoActivity, user)
                }
            }
        }
        // The label switches from "match now" to "continue matching" once matchedUser is set.
        binding.tvGoMatch.text = if (matchedUser == null) "立即匹配" else "继续匹配"
    }

    @Subscribe
    fun matchSuccess(matchSuccess: MatchSuccess) {
        matchedUser = matchSuccess.user
        // Counts the new match locally, so useCount 2 becomes 3 without a new quota request;
        // ableMatch is not recomputed, and nothing is counted if the quota has not loaded.
        matchInfo?.useCount = (matchInfo?.useCount ?: 0) + 1
        refreshUi()
    }
}
