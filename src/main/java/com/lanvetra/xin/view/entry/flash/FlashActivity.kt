/*
 * Runs the launch screen: it caches the device build fingerprint if none is stored yet, animates
 * the logo, and then either waits two seconds when the app is already initialized or asks for
 * privacy consent first. Both paths lead to checkVersion, which either offers an update dialog or
 * calls checkLoginState. checkLoginState routes to the guide or by account status and finishes
 * this screen. delayJob is the state shared between initView and onDestroy.
 */
package com.lanvetra.xin.view.entry.flash

import android.os.Build
import android.view.animation.AnimationUtils
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.PrivacyPolicyDialog
import com.lanvetra.xin.custom.dialog.UpdateAppRemindDialog
import com.lanvetra.xin.view.common.MyWebActivity
import com.lanvetra.xin.view.entry.guide.GuideActivity
import app.common.cachedRequest
import app.common.setVisible
import app.chat.action.AccountStatusNavigator
import app.chat.action.AppConfig.cachedFingerprint
import app.databinding.ActivityFlashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.showCenterPopup
import app.prefs.AppSettings
import app.prefs.AuthManager

class FlashActivity : BaseActivity<ActivityFlashBinding, BaseView, BasePresenter<BaseView>>(false) {

    override fun createPresenter(): BasePresenter<BaseView>? = null

    /**
     * Holds the pending two-second wait before the version check, so onDestroy can cancel it.
     */
    private var delayJob: Job? = null


    override fun createBinding(): ActivityFlashBinding = ActivityFlashBinding.inflate(layoutInflater)

    override fun initView() {
        // The fingerprint is looked up by reflection only while the cached value is blank. The
        // first declared Build field whose name contains FINGERPRINT is read as a static with a
        // null receiver, and a null value becomes an empty string. Any exception is printed, so
        // startup continues with the value still blank.
        if (cachedFingerprint.isBlank()) {
            try {
                val field = Build::class.java.declaredFields.find { it.name.contains("FINGERPRINT") }
                field?.let {
                    it.isAccessible = true
                    cachedFingerprint = it[null]?.toString().orEmpty()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_logo_out)
        binding.mLogoText.apply {
            setAnimation(animation)
            setVisible()
        }
        // The privacy dialog is shown until the user has agreed; afterwards the flash screen waits briefly.
        if (App.instance.initialized) {
            // Dispatchers.Main keeps checkVersion on the UI thread, where it may show a dialog.
            delayJob = GlobalScope.launch(Dispatchers.Main) { delay(2000); checkVersion(this@FlashActivity) }
        } else {
            showCenterPopup(PrivacyPolicyDialog(this) {
                // 1 means agreement: consent is recorded and the SDKs are initialized before the
                // version check, which then runs at once without the two-second delay. 2 and 3
                // open the agreement and policy pages, and any other value finishes this activity.
                when (it) {
                    1 -> {
                        AppSettings.setAgreeUserClause()
                        App.instance.initSdks()
                        checkVersion(this)
                    }
                    2 -> MyWebActivity.start(
                            this,
                            getString(R.string.text_app_user_agreement),
                            getString(R.string.text_app_user_agreement_url)
                    )
                    3 -> MyWebActivity.start(
                            this,
                            getString(R.string.text_app_privacy_policy),
                            getString(R.string.text_app_privacy_policy_url)
                    )
                    else -> finish()
                }
            }, false)
        }
    }

    /**
     * Without a token, the guide screen opens. With one, the token request decides: success routes
     * the session by its account status, and failure falls back to the guide.
     */
    fun checkLoginState() {
        val token = AuthManager.get()?.token
        // A null AuthManager entry also counts as blank here, because the safe call yields null.
        if (token.isNullOrBlank()) {
            e5_2.d(this, GuideActivity::class.java)
            finish()
        } else {

            cachedRequest(ApiClient.instance.token(AuthManager.get()?.id))
                    .subscribe({ AccountStatusNavigator.handleAccountDetail(it, this); finish() }, {
                        e5_2.d(this, GuideActivity::class.java)
                        finish()
                    })
        }
    }


    override fun onDestroy() {
        // Cancelling keeps a pending checkVersion from running after the activity is gone.
        delayJob?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * A newer version is offered first and the login check runs once it is declined; a failed
         * version lookup goes straight to the login check, so it never stops startup.
         */
        fun checkVersion(activity: FlashActivity) {
            cachedRequest(ApiClient.instance.version())
                    .subscribe({
                        // A null response counts as no update, so it also goes on to the login
                        // check.
                        if (it?.needUpdate == true) activity.showCenterPopup(UpdateAppRemindDialog(activity, it), false)
                        else activity.checkLoginState()
                    }, { activity.checkLoginState() })
        }

    }


}
