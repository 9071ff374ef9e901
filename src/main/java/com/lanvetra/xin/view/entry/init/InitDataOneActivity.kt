/*
 * Runs a three-page onboarding flow (gender, avatar/nickname/intro, birthday/location/other
 * details) in a pager, then submits all collected fields in one request. The currentStep counter
 * drives page moves: back and forward buttons change it and then move the pager to match, while
 * the step header and button label are redrawn from the selected page. submitProfile only advances
 * the step until the last page; on the last page it checks the required fields, shows a loading
 * popup and sends the fill request through InitSelfInfoPresenter. On success showUserSession
 * receives the account, and a LoginSuccessEvent closes the screen.
 */
package com.lanvetra.xin.view.entry.init

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import api.ApiClient
import adapter.TabFragmentAdapter
import app.base.BaseActivity
import app.base.BasePresenter
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.chat.action.AccountStatusNavigator
import app.common.cachedRequest
import app.common.joinNonBlank
import app.common.setOnClickHandler
import app.common.showToast
import app.databinding.ActivityInitDataOneBinding
import app.db.RequestErrorListener
import app.dispatch3.PanelSpinListener
import app.event.LoginSuccessEvent
import app.model.UserSession
import app.onboarding.GenderSelectFragment
import app.onboarding.InitAppInfoFragment
import app.onboarding.InitSelfInfoFragment
import app.onboarding.InitSelfInfoPresenter
import app.onboarding.InitSelfInfoView
import app.popup.LoadingAnimator
import app.prefs.AuthManager
import app.util.AppUtils
import com.lxj.xpopup.core.BasePopupView
import com.lanvetra.xin.R
import com.ralvebex.base.view.dialog.LoadingDialog
import java.lang.ref.WeakReference

class InitDataOneActivity : BaseActivity<ActivityInitDataOneBinding, InitSelfInfoView, BasePresenter<InitSelfInfoView>>(true), InitSelfInfoView {

    /**
     * Not private, unlike the other two pages, and its gender is read here to gate the first step
     * and fill the request.
     */
    val genderFragment = GenderSelectFragment().apply { arguments = Bundle() }
    private val profileFragment = InitAppInfoFragment().apply { arguments = Bundle() }
    private val infoFragment = InitSelfInfoFragment().apply { arguments = Bundle() }

    /**
     * Ranges over 0–2 and is kept separate from mViewPager.currentItem. The click handlers switch
     * on the pager's item, while submitProfile and back navigation use this counter.
     */
    private var currentStep = 0

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val binding = getBinding<ActivityInitDataOneBinding>()

        binding.ivBack.setOnClickHandler {
            if (currentStep == 0) {
                finish()
            } else {
                currentStep--
                getBinding<ActivityInitDataOneBinding>().mViewPager.setCurrentItem(currentStep, true)
            }
        }
        //---------------------------------------------------------------------------------------
        //ViewPager 相关配置
        binding.mViewPager.run {
            scrollable = false
            // Three pages with a limit of 3 covers every neighbor of any page, so no page view is
            // dropped while the user moves between steps.
            offscreenPageLimit = 3
            adapter = TabFragmentAdapter(supportFragmentManager, arrayOf<Fragment>(genderFragment, profileFragment, infoFragment))
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // For example, position 1 gives "2 / 3", the label "下 一 步", vStep2 accented and
                // vStep3 gray. Position 2 gives "3 / 3", "完 成", and both markers accented.
                override fun onPageSelected(position: Int) {
                    val binding1 = getBinding<ActivityInitDataOneBinding>()
                    binding1.tvStep.text = "${position + 1} / 3"
                    binding1.tvNext.text = if (position == 2) "完 成" else "下 一 步"
                    binding1.vStep2.setBackgroundResource(if (position > 0) R.drawable.ui_round_accent_new else R.drawable.ui_gary_round)
                    binding1.vStep3.setBackgroundResource(if (position > 1) R.drawable.ui_round_accent_new else R.drawable.ui_gary_round)
                }
            })
        }
        //---------------------------------------------------------------------------------------
        //形状背景旋转
        val animation = RotateAnimation(0f, 360f, Animation.RESTART, 0.6f, Animation.RESTART, 0.6f).apply {
            // One full turn takes 15 seconds, and a repeat count of Int.MAX_VALUE keeps the
            // background shape spinning while the screen is open.
            duration = 15_000
            repeatCount = Int.MAX_VALUE
        }
        binding.ivShape.animation = animation
        animation.start()
        //---------------------------------------------------------------------------------------
        //第一步有男女选择，统一将事件处理放到Activity里
        binding.tvStep.setOnClickHandler {
            when (getBinding<ActivityInitDataOneBinding>().mViewPager.currentItem) {
                0 -> if (genderFragment.gender == null) {
                    showToast(binding, "还未选择性别哦")
                } else {
                    submitProfile()
                    profileFragment.submitInfo()
                }
                1 -> profileFragment.checkInput(true)
                2 -> infoFragment.checkInput(true)
            }
        }
        //---------------------------------------------------------------------------------------
        //第一步有男女选择，统一将事件处理放到Activity里
        binding.tvNext.setOnClickHandler {
            // On page 0, a chosen gender moves to page 1 through submitProfile, because
            // currentStep is below 2, and then calls profileFragment.submitInfo. Pages 1 and 2
            // hand the check to their fragment's checkInput.
            when (getBinding<ActivityInitDataOneBinding>().mViewPager.currentItem) {
                0 -> if (genderFragment.gender == null) {
                    showToast(binding, "还未选择性别哦")
                } else {
                    submitProfile()
                    profileFragment.submitInfo()
                }
                1 -> profileFragment.checkInput(true)
                2 -> infoFragment.checkInput(true)
            }
        }

    }

    /**
     * Called at each step. Only when currentStep has reached 2 does it fall through to validation
     * and the network request. Before that it just advances one page and returns, so from step 0
     * it moves to step 1 without checking anything.
     */
    fun submitProfile() {
        if (currentStep < 2) {
            currentStep++
            getBinding<ActivityInitDataOneBinding>().mViewPager.setCurrentItem(currentStep, true)
            return
        }
        // 1.先校验参数
        if (genderFragment.gender == null) {
            showToast(this, "还未选择性别哦")
            return
        }
        if (profileFragment.avatarPath.isBlank()) {
            showToast(this, "还未选择头像哦")
            return
        }
        if (profileFragment.nickName.isBlank()) {
            showToast(this, "还未填写昵称哦")
            return
        }
        if (infoFragment.birthday.isBlank()) {
            showToast(this, "还未选择出生日期哦")
            return
        }
        if (infoFragment.province.isBlank() || infoFragment.city.isBlank()) {
            showToast(this, "还未选择所在地哦")
            return
        }
        // 2.检查后进行提交
        // 关闭上一个加载框后显示新的加载框
        AppUtils.loadingRef?.get()?.b()
        // The new dialog is held only weakly in AppUtils.loadingRef, so showUserSession can reach
        // it later if it is still alive.
        val loadingRef = WeakReference(LoadingDialog(this))
        AppUtils.loadingRef = loadingRef
        val loading: BasePopupView? = loadingRef.get()
        if (loading != null) {
            loading.b_4 = LoadingAnimator()
            loading.l()
        }
        // If the presenter is not an InitSelfInfoPresenter instance, nothing is sent, although the
        // loading popup has already been shown.
        val fillPresenter = presenter as InitSelfInfoPresenter?
        if (fillPresenter != null) {
            // An empty tag selection sends null. Otherwise the tag ids are turned into strings and
            // joined with ",", so ids 3 and 7 give "3,7".
            val tags = if (infoFragment.selectedTags.isEmpty()) null else joinNonBlank(",", infoFragment.selectedTags.map { it.id.toString() })
            val api = ApiClient.getInstance()
            val user = AuthManager.get()
            // A missing logged-in user sends id 0. The success and error listeners both receive
            // the presenter and the same value 2.
            cachedRequest(
                    api.doFill(
                            user?.id ?: 0L,
                            genderFragment.gender ?: 0,
                            profileFragment.avatarPath,
                            profileFragment.nickName,
                            profileFragment.intro,

                            infoFragment.birthday,
                            infoFragment.locationSource,
                            infoFragment.city,
                            infoFragment.province,
                            infoFragment.provinceShort,
                            infoFragment.cityShort,
                            infoFragment.latitude,
                            infoFragment.longitude,

                            infoFragment.intent,
                            infoFragment.profession,
                            infoFragment.height,
                            infoFragment.weight,
                            tags,
                            profileFragment.pendingAvatar
                    )
            ).subscribe(PanelSpinListener(fillPresenter, 2), RequestErrorListener(fillPresenter, 2))
        }
    }

    /**
     * EventBus Subscribe is imported under the name OnEvent, so this method is the subscriber for
     * LoginSuccessEvent.
     */
    @OnEvent
    fun loginSuccessEvent(event: LoginSuccessEvent) {
        //登录成功关闭页面
        finish()
    }

    //---------------------------------------------------------------------------------------
    //方法1-- 首次加载页面ViewBinding
    override fun createBinding(): ActivityInitDataOneBinding {
        return ActivityInitDataOneBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<InitSelfInfoView>? {
        return InitSelfInfoPresenter()
    }

    //---------------------------------------------------------------------------------------
    override fun onBackPressed() {
        // Mirrors the ivBack handler: on the first page the default back behavior applies;
        // otherwise it steps back one page.
        if (currentStep == 0) {
            super.onBackPressed()
        } else {
            currentStep--
            getBinding<ActivityInitDataOneBinding>().mViewPager.setCurrentItem(currentStep, true)
        }
    }

    //方法2-- 提交信息成功后的处理.
    override fun showUserSession(account: UserSession) {
        // Runs the same call on the stored loading popup as the one made before a new popup is
        // shown. The account is then handed to AccountStatusNavigator to decide what comes next.
        AppUtils.loadingRef?.get()?.b()
        AccountStatusNavigator.handleAccountDetail(account, this)
    }
}
