/*
 * Screen where the user enters an SMS code to close a mode. Tapping any of the four digit boxes
 * refocuses the hidden input and brings the keyboard back. SmsCodeWatcher handles the input,
 * SendCodeClickListener handles the code button, and the stored phone number is shown. The screen
 * holds a CountdownTimer, which it cancels on destroy and when an OpenEvent arrives, and then it
 * closes.
 */
package com.lanvetra.xin.view.home.mine.setting.young

import app.base.BaseView
import android.annotation.SuppressLint
import app.base.BaseActivity
import app.base.BasePresenter
import app.databinding.ActivityYoungSmsBinding
import app.common.setOnClickHandler
import app.common.showKeyboardDelayed
import app.event.OpenEvent
import org.greenrobot.eventbus.Subscribe
import app.prefs.AuthManager

class YoungSmsActivity : BaseActivity<ActivityYoungSmsBinding, BaseView, BasePresenter<BaseView>>(true) {

    /**
     * This is assigned at the end of initView. Code in this class only cancels the timer and never
     * starts it.
     */
    var countDownTimer: CountdownTimer?=null

    companion object {
        const val requestCode=0
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.run {
            lyTitle.ivBack.setOnClickHandler{ finish() }
            lyTitle.tvTitle.text = "验证码关闭青少年模式"

            tvSms1.setOnClickHandler {
                etSms.showKeyboardDelayed()
            }
            tvSms2.setOnClickHandler {
                etSms.showKeyboardDelayed()
            }

            tvSms3.setOnClickHandler {
                etSms.showKeyboardDelayed()
            }
            tvSms4.setOnClickHandler {
                etSms.showKeyboardDelayed()
            }

            etSms.addTextChangedListener(SmsCodeWatcher(this,this@YoungSmsActivity))
            etSms.showKeyboardDelayed()

            val accountInfo=AuthManager.get()
            // If AuthManager.get() returns null, the ?. call gives null and the label reads "86+
            // null".
            tvPhone.text="86+ " + accountInfo?.phone

            // This starting label is one of the two texts that SendCodeClickListener treats as
            // permission to send.
            tvSecond.text="获取"
            tvSecond.setOnClickHandler(SendCodeClickListener(this,this@YoungSmsActivity))
            countDownTimer= CountdownTimer(this)
        }
    }

    override fun createBinding(): ActivityYoungSmsBinding {
        return ActivityYoungSmsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    @Subscribe
    fun youngModeEvent(event: OpenEvent) {
        // Cancelling first stops any further ticks from writing to the binding while the screen
        // closes.
        countDownTimer?.cancel()
        finish()
    }
}
