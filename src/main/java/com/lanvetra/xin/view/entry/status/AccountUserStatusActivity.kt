/*
 * Shows a status message and one action button, choosing the case from the launch type or the
 * cached user status. StatusNavigator starts the screen with "type" and "account" extras, which
 * the lazy properties read back. With type 1 the commit button calls newAccount with the passed
 * account. Otherwise UserCache's status picks the text and button, and any unlisted status leaves
 * the screen straight away. Every network action goes through request with handlers built from
 * this activity.
 */
package com.lanvetra.xin.view.entry.status

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.chat.action.AppConfig
import app.common.request
import app.common.setOnClickHandler
import app.common.setVisible
import app.databinding.AccountStatusBinding
import app.prefs.UserCache
import account.status.FinishActivityHandler
import account.status.LogoutHandler
import account.status.RenewErrorHandler
import account.status.StatusItemClickListener
import views.ViewFinder
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.HomeActivity

class AccountUserStatusActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {
    /**
     * Defaults to 0 when the extra is missing, which sends initView down the cached-status path.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * May be null, and the type-1 button turns that into an empty string.
     */
    private val account by lazy { intent.getStringExtra("account")
    }
    override fun initView() {
        val binding = this.binding as AccountStatusBinding
        // The renew button is wired the same way for every type and status.
        binding.tvRenewRegister.setOnClickHandler {
            request(ApiClient.getInstance().newAccount(), null, StatusItemClickListener(this))
        }
        if (type == 1) {
            binding.run {
                tvInfo.text = "已经永久注销了该账号\n查看是否可重新注册账号"
                btnCommit.text = "申请查看"
                btnCommit.setOnClickHandler {
                    request(ApiClient.getInstance().newAccount(account.orEmpty()), null,
                            FinishActivityHandler(this@AccountUserStatusActivity))
                }
            }
        } else {
            // A null user or status, or any value other than 98, 97 and 1, falls through to else.
            when (UserCache.get()?.status) {
                98 -> {
                    binding.run {
                        tvInfo.text = "你已注销了该账号\n要恢复注销嘛？"
                        btnCommit.setOnClickHandler {
                            request(ApiClient.getInstance().recoverLogoutUser(),
                                    RenewErrorHandler(this@AccountUserStatusActivity),
                                    LogoutHandler(this@AccountUserStatusActivity))
                        }
                    }
                }
                97 -> {
                    binding.run {
                        tvInfo.text = "你已被系统封禁"
                        // For this status the button is hidden and given an empty click handler.
                        btnCommit.setVisible(false)
                        btnCommit.text = "查看原因"
                        btnCommit.setOnClickHandler {}
                    }
                }
                1 -> {
                    binding.run {
                        tvInfo.text = "你已被系统禁言\n请谨慎言行，文明社交。"
                        btnCommit.setOnClickHandler {
                            // finish removes this screen, so going back from home does not return
                            // to it.
                            HomeActivity.HomeActivityLauncher.startHome(this@AccountUserStatusActivity)
                            finish()
                        }
                    }
                }
                else -> {
                    // With no special status the screen finishes at once, in the same pass as
                    // initView.
                    AppConfig.loadFunctionControl {}
                    e5_2.d(this, HomeActivity::class.java, arrayOf())
                    finish()
                }
            }
        }
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    /**
     * Same pattern as the other screens: id tracks the current lookup, so the exception names the
     * first missing view among the three.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_account_status, null, false)
        // id of the view that is looked up, reported when it is missing
        var id = R.id.btn_commit
        val btnCommit = ViewFinder.findChild(R.id.btn_commit, view) as TextView?
        if (btnCommit != null) {
            id = R.id.tv_info
            val tvInfo = ViewFinder.findChild(R.id.tv_info, view) as TextView?
            if (tvInfo != null) {
                id = R.id.tv_renew_register
                val tvRenewRegister = ViewFinder.findChild(R.id.tv_renew_register, view) as TextView?
                if (tvRenewRegister != null) {
                    return AccountStatusBinding(view as ConstraintLayout, btnCommit, tvInfo, tvRenewRegister)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    object StatusNavigator  {
        /**
         * Nothing is started when the context is null. The keys match those read by type and
         * account.
         */
        fun start(type: Int, phone: String, applicationContext: Context?) {
            if (applicationContext != null) {
                e5_2.d(applicationContext, AccountUserStatusActivity::class.java,
                        arrayOf(Pair<String,Int>("type",type),Pair<String,String>("account",phone)))
            }
        }
    }

}
