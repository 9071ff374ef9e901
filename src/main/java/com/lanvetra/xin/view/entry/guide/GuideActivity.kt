/*
 * Shows the entry screen where the user must tick an agreement checkbox before continuing; the
 * agreement and privacy links open titled web pages built from string resources. Click handlers
 * are wired in initView and share the agreed flag, which gates the entry button. In debug builds,
 * tapping the logo repeatedly opens a popup for changing the API host. A LoginSuccessEvent
 * finishes the screen. No presenter is created.
 */
package com.lanvetra.xin.view.entry.guide

import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.bus.OnEvent
import app.common.setOnClickHandler
import app.common.showToast
import app.databinding.ActivityGuideBinding
import app.event.LoginSuccessEvent
import app.util.AppUtils
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.BuildConfig
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.ChangeAPIIPDialog
import com.lanvetra.xin.view.common.MyWebActivity
import com.lanvetra.xin.view.entry.login.PhoneActivity

class GuideActivity : BaseActivity<ActivityGuideBinding, BaseView, BasePresenter<BaseView>>(true) {

    /**
     * Starts false on every launch, so the box begins unticked and entry is blocked until the user
     * taps ivSelect once.
     */
    private var agreed = false
    /**
     * Never reset, so only the fifth logo tap opens the host dialog; the sixth and later taps do
     * nothing.
     */
    private var tapCount = 0

    override fun initView() {
        val binding = getBinding<ActivityGuideBinding>()

        //开发测试环境，单独处理修改Host
        if (BuildConfig.BUILD_TYPE == "debug") {
            binding.ivLogo.setOnClickHandler {
                tapCount++
                if (tapCount == 5) {
                    AppUtils.showCenterPopup(this, ChangeAPIIPDialog(this), true)
                }
            }
        }

        binding.tvUser.setOnClickHandler {
            MyWebActivity.WebLauncher.start(
                    this,
                    getString(R.string.text_app_user_agreement),
                    getString(R.string.text_app_user_agreement_url)
            )
        }

        binding.tvPrivacy.setOnClickHandler {
            MyWebActivity.WebLauncher.start(
                    this,
                    getString(R.string.text_app_privacy_policy),
                    getString(R.string.text_app_privacy_policy_url)
            )
        }

        binding.tvEntry.setOnClickHandler {
            // Reads the same agreed flag that the ivSelect handler flips, so the last checkbox
            // state decides whether entry proceeds or the toast appears.
            if (agreed) {
                e5_2.d(this, PhoneActivity::class.java, arrayOf())
            } else {
                showToast(binding, "请先阅读并同意相关协议")
            }
        }

        binding.ivSelect.setOnClickHandler {
            // The icon follows the new value: gray when not agreed, blue when agreed.
            agreed = !agreed
            binding.ivSelect.setImageResource(if (!agreed) R.drawable.ic_select_gary else R.drawable.ic_select_blue)
        }
    }

    @OnEvent
    fun loginSuccessEvent(event: LoginSuccessEvent) {
        //登录成功关闭页面
        finish()
    }

    override fun createBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        // Returning null means this screen runs with no presenter.
        return null
    }
}
