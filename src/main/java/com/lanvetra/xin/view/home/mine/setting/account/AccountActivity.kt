/*
 * Shows the account settings screen with a binding built by hand, the stored user's phone number,
 * a row that moves to ReplacePhoneActivity, and a button whose confirmation dialog runs
 * CancelAccountAction. When a UserUpdateEvent arrives, the phone text is read again from
 * AuthManager and a toast is shown. No presenter is used.
 */
package com.lanvetra.xin.view.home.mine.setting.account

import app.base.BaseView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.common.showToast
import app.databinding.ActivityAccountBinding
import app.databinding.TitleBarBinding
import app.event.UserUpdateEvent
import app.prefs.AuthManager
import com.amap.api.mapcore.util.e5_2
import com.ralvebex.base.model.RemindInfo
import com.lanvetra.xin.R
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import util.ViewFinder

class AccountActivity : BaseActivity<ActivityAccountBinding, BaseView, BasePresenter<BaseView>>(true) {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun createBinding(): ActivityAccountBinding {
        val view = layoutInflater.inflate(R.layout.activity_account, null, false)
        // Tracks the view being looked up, for the error message below
        var id = R.id.fl_account
        // fl_account is only checked for presence and is not passed to the binding, yet if it is
        // missing, creation still fails.
        if ((ViewFinder.find(R.id.fl_account, view) as FrameLayout?) != null) {
            id = R.id.fl_change_phone
            val flChangePhone = ViewFinder.find(R.id.fl_change_phone, view) as FrameLayout?
            if (flChangePhone != null) {
                id = R.id.fl_logout
                // fl_logout is cast to TextView despite its prefix, so the layout must declare it
                // as a TextView or a subclass.
                val flLogout = ViewFinder.find(R.id.fl_logout, view) as TextView?
                if (flLogout != null) {
                    id = R.id.ll_title
                    val titleView = ViewFinder.find(R.id.ll_title, view)
                    if (titleView != null) {
                        val titleBar = TitleBarBinding.bind(titleView)
                        id = R.id.tv_phone
                        val tvPhone = ViewFinder.find(R.id.tv_phone, view) as TextView?
                        if (tvPhone != null) {
                            // The root must be a LinearLayout or this cast throws, and the
                            // arguments follow the binding constructor's order.
                            return ActivityAccountBinding(view as LinearLayout, flChangePhone, flLogout, titleBar, tvPhone)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        binding.run {
            titleBar.run {
                tvTitle.text = getString(R.string.text_settings_account)
                ivBack.setOnClickHandler { finish() }
            }
            // The ?. chain yields null when there is no stored user or no phone, which leaves the
            // TextView empty; trim removes surrounding whitespace.
            tvPhone.text = AuthManager.get()?.phone?.trim()
            flChangePhone.setOnClickHandler {
                e5_2.d(this@AccountActivity, ReplacePhoneActivity::class.java)
            }
            flLogout.setOnClickHandler {
                // The confirmation dialog gets a null third argument, and CancelAccountAction
                // receives this activity.
                showRemindDialog(this@AccountActivity, RemindInfo("确定要注销吗？"), null, CancelAccountAction(this@AccountActivity))
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so the view can be updated directly; the handler
     * reads AuthManager again instead of reading anything from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUser(event: UserUpdateEvent) {
        binding.tvPhone.text = AuthManager.get()?.phone?.trim()
        showToast(this,"已更新")

    }

}
