/*
 * Screen where the user enters a four-digit SMS code for the phone number passed in the intent.
 * Each edit to the single input field is copied character by character into four display boxes,
 * and once exactly four characters are present the code is sent for checking with a StoreLimits
 * callback. A 60-second CountDownTimer, started in initView and cancelled in onDestroy, drives the
 * resend label; tapping that label after the countdown ends requests a new SMS and restarts the
 * timer. A LoginSuccessEvent received by the EventBus subscriber closes the screen.
 */
package com.lanvetra.xin.view.entry.login

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.w_2
import com.lanvetra.xin.App
import com.ut.device.UTDevice
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.common.joinNonBlank
import app.common.setOnClickHandler
import app.common.showKeyboardDelayed
import app.common.subscribeWithCallback
import app.chat.action.AppConfig
import app.databinding.ActivityPhoneSmsBinding
import app.event.LoginSuccessEvent
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import app.util.AppUtils
import api.ApiClient
import app.callback.SendSmsCallback
import app.callback.StoreLimits

class PhoneSmsActivity:BaseActivity<ActivityPhoneSmsBinding,BaseView,BasePresenter<BaseView>>(true)
{
    /**
     * Read lazily from the "id" extra; if the extra is absent this becomes an empty string, which
     * is still passed to both API calls.
     */
    private val phoneNumber by lazy{intent.getStringExtra("id")?:""}
    /**
     * Assigned in initView and shared by the resend click handler and onDestroy; it is null until
     * initView runs, hence the safe calls.
     */
    private var countDownTimer:CountDownTimer ?=null

    override fun createBinding(): ActivityPhoneSmsBinding = ActivityPhoneSmsBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    @SuppressLint("SetTextI18n")
    override fun initView()
    {
        mBinding.lyTitle.ivBack.setOnClickHandler {
            finish()
        }
        mBinding.lyTitle.tvTitle.text="验证码"
        // The four boxes only display text; tapping any of them brings up the keyboard for the one
        // input field that actually holds the code.
        mBinding.tvSms1.setOnClickHandler {
            mBinding.etSms.showKeyboardDelayed()
        }
        mBinding.tvSms2.setOnClickHandler {
            mBinding.etSms.showKeyboardDelayed()
        }
        mBinding.tvSms3.setOnClickHandler {
            mBinding.etSms.showKeyboardDelayed()
        }
        mBinding.tvSms4.setOnClickHandler {
            mBinding.etSms.showKeyboardDelayed()
        }
        mBinding.etSms.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // spread the typed code over the four digit boxes
                mBinding.tvSms1.text = ""
                mBinding.tvSms2.text = ""
                mBinding.tvSms3.text = ""
                mBinding.tvSms4.text = ""
                // i2 always equals i, so characters past the fourth match no branch and are not
                // shown; for example "12345" fills the boxes with 1, 2, 3, 4 and drops the 5.
                var i2 = 0
                val s = editable.toString()
                for (i in s.indices) {
                    val c = s[i]
                    when (i2++) {
                        0 -> mBinding.tvSms1.text = c.toString()
                        1 -> mBinding.tvSms2.text = c.toString()
                        2 -> mBinding.tvSms3.text = c.toString()
                        3 -> mBinding.tvSms4.text = c.toString()
                    }
                }

                // Only an exact length of 4 triggers a check, so a fifth character sends nothing,
                // while deleting and retyping the fourth character sends another request.
                if (editable.toString().length == 4)
                    subscribeWithCallback(
                        ApiClient.getInstance().checkPhoneSms(phoneNumber,editable.toString()),
                        null,
                        StoreLimits(this@PhoneSmsActivity)
                    )
            }
        })
        mBinding.etSms.showKeyboardDelayed()
        mBinding.tvPhone.text="86+ $phoneNumber"
        mBinding.tvSecond.setOnClickHandler {
            // The label shows the resend text only after onFinish, so taps while the seconds are
            // counting down do nothing.
            if (mBinding.tvSecond.text=="重新获取"){
                val deviceInfo = w_2.i()
                subscribeWithCallback(
                    ApiClient.getInstance().getPhoneSms(phoneNumber,
                        UTDevice.getUtdid(App.instance),
                        AppConfig.PLATFORM,
                        deviceInfo.model,
                        deviceInfo.system,
                        AppConfig.CHANNEL,
                        joinNonBlank(",", k1_2.I(AppUtils.getIdList())),
                        AppUtils.getIdString()
                    ),
                    null,
                    SendSmsCallback(this@PhoneSmsActivity)
                )
                // The same timer instance is restarted, so the label counts down from 60s again.
                countDownTimer?.start()
            }
        }
        // Ticks once per second for 60 seconds; integer division shows whole seconds left, e.g.
        // 59400 ms shows "59s".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvSecond.text=(millisUntilFinished / 1000).toString()+"s"
            }

            override fun onFinish() {
                mBinding.tvSecond.text="重新获取"
            }
        }
        // This has to run after the assignment above, because the !! depends on it.
        countDownTimer!!.start()
        // Rotates from 360 to 0 degrees, which is counter-clockwise, about the view's own centre
        // (pivot type RELATIVE_TO_SELF at 0.5, 0.5). Each turn takes 10 seconds, and the repeat
        // count of Int.MAX_VALUE keeps it going for the life of the screen.
        val animation: Animation = RotateAnimation(360f, 0f,1, 0.5f,1, 0.5f)
        //设置图片旋转动画时的相关属性
        animation.duration = 10000.toLong()
        animation.repeatCount = Int.MAX_VALUE
        mBinding.ivShape.animation=animation
        animation.start()

    }

    @EventSubscriber
    fun loginSuccessEvent(event:LoginSuccessEvent)
    {
        finish()
    }

    override fun onDestroy()
    {
        // Cancelling stops further ticks from writing to the binding after the screen is
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
