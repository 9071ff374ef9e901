/*
 * Checks the typed phone number, sends it with device details to getPhoneSms, and on success
 * passes it as "id" to e5_2.d. The Next button stays disabled while the request runs. A
 * LoginSuccessEvent ends this screen.
 */
package com.lanvetra.xin.view.entry.login

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.ActivityPhoneBinding
import app.event.LoginSuccessEvent
import app.util.romTotalBytes
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import org.greenrobot.eventbus.Subscribe

/**
 * Phone sign-in, first step: the phone number. A valid number asks the server for an SMS code
 * (account/sms), then PhoneSmsActivity takes the code, with the phone as extra "id".
 */
class PhoneActivity : BaseActivity<ActivityPhoneBinding, BaseView, BasePresenter<BaseView>>(true) {

    override fun createBinding() = ActivityPhoneBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    @SuppressLint("HardwareIds")
    override fun initView() {
        binding.titleBar.ivBack.setOnClickHandler { finish() }
        binding.titleBar.tvTitle.setText(R.string.phone_title)
        binding.etPhone.showKeyboardDelayed()
        binding.tvNext.setOnClickHandler {
            val phone = binding.etPhone.text.toString().trim()
            // Only the whole trimmed text is accepted: exactly 11 digits, starting with 1 and with
            // a second digit from 1 to 9. 12345678901 passes; 10000000000 and 1234567890 fail.
            if (!phone.matches(Regex("1[1-9]\\d{9}"))) {
                showToast(getString(R.string.phone_wrong))
                return@setOnClickHandler
            }
            // Disabled so repeated taps send no further SMS requests; both the success and the
            // error callback enable it again.
            binding.tvNext.isEnabled = false
            // ANDROID_ID falls back to an empty string when null; the model, release and
            // fingerprint come from Build.
            ApiClient.instance.getPhoneSms(
                phone,
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                "",
                Build.MODEL,
                Build.VERSION.RELEASE,
                Build.FINGERPRINT,
                "",
                romTotalBytes
            ).cachedRequest().subscribe({
                binding.tvNext.isEnabled = true
                e5_2.d(this, PhoneSmsActivity::class.java, "id" to phone)
            }, {
                binding.tvNext.isEnabled = true
                showError(it)
            })
        }
    }

    /**
     * Finishes on LoginSuccessEvent, so this step leaves the back stack once sign-in is done.
     */
    @Subscribe
    fun loginSuccessEvent(event: LoginSuccessEvent) {
        finish()
    }
}
