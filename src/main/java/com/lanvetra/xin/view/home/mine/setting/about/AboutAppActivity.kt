package com.lanvetra.xin.view.home.mine.setting.about

import app.base.BaseView
import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.formatTimestamp
import app.common.setOnClickHandler
import app.databinding.ActivityAboutAppBinding
import app.databinding.TitleBarBinding
import com.lanvetra.xin.custom.dialog.ChangeAPIIPDialog
import com.lanvetra.xin.R
import com.lanvetra.xin.view.common.MyWebActivity
import app.util.AppUtils.Companion.showCenterPopup
import util.ViewFinder

class AboutAppActivity : BaseActivity<ActivityAboutAppBinding, BaseView, BasePresenter<BaseView>>(false) {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun createBinding(): ActivityAboutAppBinding {
        // The layout is inflated with no parent, and its root becomes the binding's root further
        // down.
        val view = layoutInflater.inflate(R.layout.activity_about_app, null, false)
        // Tracks the view being looked up, for the error message below
        var id = R.id.ll_agreement
        // Each lookup is nested inside the previous success, so the first missing view ends the
        // chain while id still names it; for example, if ll_agreement and ll_coin are found but
        // ll_huiyuan is not, id stays at ll_huiyuan and the exception below reports that name.
        val llAgreement = ViewFinder.find(R.id.ll_agreement, view) as FrameLayout?
        if (llAgreement != null) {
            id = R.id.ll_coin
            val llCoin = ViewFinder.find(R.id.ll_coin, view) as FrameLayout?
            if (llCoin != null) {
                id = R.id.ll_huiyuan
                val llHuiyuan = ViewFinder.find(R.id.ll_huiyuan, view) as FrameLayout?
                if (llHuiyuan != null) {
                    id = R.id.ll_policy
                    val llPolicy = ViewFinder.find(R.id.ll_policy, view) as FrameLayout?
                    if (llPolicy != null) {
                        id = R.id.ll_sdk
                        val llSdk = ViewFinder.find(R.id.ll_sdk, view) as FrameLayout?
                        if (llSdk != null) {
                            id = R.id.ll_title
                            // The title bar is an included layout, so it is fetched as a plain
                            // View and wrapped with TitleBarBinding.bind instead of being cast.
                            val titleView = ViewFinder.find(R.id.ll_title, view)
                            if (titleView != null) {
                                val llTitle = TitleBarBinding.bind(titleView)
                                id = R.id.tv_copy
                                val tvCopy = ViewFinder.find(R.id.tv_copy, view) as TextView?
                                if (tvCopy != null) {
                                    id = R.id.tv_ipc
                                    val tvIpc = ViewFinder.find(R.id.tv_ipc, view) as TextView?
                                    if (tvIpc != null) {
                                        id = R.id.tv_version
                                        val tvVersion = ViewFinder.find(R.id.tv_version, view) as TextView?
                                        if (tvVersion != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // top-level element must be one or this throws
                                            // ClassCastException; the arguments must follow the
                                            // binding constructor's order.
                                            return ActivityAboutAppBinding(
                                                view as LinearLayout, llAgreement, llCoin, llHuiyuan, llPolicy,
                                                llSdk, llTitle, tvCopy, tvIpc, tvVersion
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
        // This is reached only when a lookup returned null, and getResourceName turns the tracked
        // id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returning null means this screen runs without a presenter.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    /**
     * The suppression covers the literal strings assigned to text views below.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.run {
            llTitle.run {
                tvTitle.text = getString(R.string.text_settings_about)
                ivBack.setOnClickHandler { finish() }
            }

            // Every row follows the same pattern of a resource title plus a resource URL, so
            // changing a link only needs the string resource.
            llAgreement.setOnClickHandler {
                MyWebActivity.start(
                    this@AboutAppActivity,
                    getString(R.string.text_app_user_agreement),
                    getString(R.string.text_app_user_agreement_url)
                )
            }
            llPolicy.setOnClickHandler {
                MyWebActivity.start(
                    this@AboutAppActivity,
                    getString(R.string.text_app_privacy_policy),
                    getString(R.string.text_app_privacy_policy_url)
                )
            }

            llHuiyuan.setOnClickHandler {
                MyWebActivity.start(
                    this@AboutAppActivity,
                    getString(R.string.text_app_vip_agreement),
                    getString(R.string.text_app_vip_agreement_url)
                )
            }

            llCoin.setOnClickHandler {
                MyWebActivity.start(
                    this@AboutAppActivity,
                    getString(R.string.text_app_coin_agreement),
                    getString(R.string.text_app_coin_agreement_url)
                )
            }
            llSdk.setOnClickHandler {
                MyWebActivity.start(
                    this@AboutAppActivity,
                    getString(R.string.text_app_third_sdk),
                    getString(R.string.text_app_third_sdk_url)
                )
            }
            // The version label is a fixed literal rather than a value read from package info, so
            // it has to be edited by hand whenever the version changes.
            tvVersion.run {
                text = "V1.6.3"
                if ("release" == "debug") setOnClickHandler {
                    showCenterPopup(this@AboutAppActivity, ChangeAPIIPDialog(this@AboutAppActivity), true)
                }
            }

            val nowYear = (System.currentTimeMillis() / 1000).formatTimestamp("yyyy")
            tvCopy.text = "CopyRight 2022 - $nowYear"

            // The ICP line can be tapped and opens the public government registration lookup site
            // in the in-app web page.
            tvIpc.run {
                text = "ICP备案号：皖ICP备2022009346号-2A >"
                setOnClickHandler {
                    val url = "https://beian.miit.gov.cn"
                    MyWebActivity.start(this@AboutAppActivity, "ICP备案", url)
                }
            }
        }
    }
}
