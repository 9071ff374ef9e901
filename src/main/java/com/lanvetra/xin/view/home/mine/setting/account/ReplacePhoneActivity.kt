/*
 * Runs the screen for changing the account's phone number in two steps. Tapping the next button
 * sends the trimmed new number to checkReplacePhone, and ReplacePhoneSmsHandler handles the reply.
 * The etSms field takes the SMS code and shows its first four characters in four digit boxes. As
 * soon as it holds exactly four characters, it sends replacePhone with the phone property and the
 * code to ReplacePhoneConfirmHandler.
 */
package com.lanvetra.xin.view.home.mine.setting.account

import app.base.BaseView
import android.text.Editable
import android.text.TextWatcher
import account.ReplacePhoneConfirmHandler
import account.ReplacePhoneSmsHandler
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.showKeyboardDelayed
import app.common.subscribe
import app.databinding.ReplacePhoneBinding

/**
 * 更换手机号
 */
class ReplacePhoneActivity : BaseActivity<ReplacePhoneBinding, BaseView, BasePresenter<BaseView>>(false) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Starts empty and is only read in this class, so it must hold the target number before the
     * fourth code character is typed.
     */
    var phone = ""

    override fun createBinding(): ReplacePhoneBinding {
        return ReplacePhoneBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun initView() {
        binding.clSms.setHidden(false)
        binding.llTitle.tvTitle.text = "更换手机号"
        binding.llTitle.ivBack.setOnClickHandler { finish() }
        // The digit boxes only display characters, so tapping any of them opens the keyboard for
        // etSms, where the input actually goes.
        binding.tvSms1.setOnClickHandler { binding.etSms.showKeyboardDelayed() }
        binding.tvSms2.setOnClickHandler { binding.etSms.showKeyboardDelayed() }
        binding.tvSms3.setOnClickHandler { binding.etSms.showKeyboardDelayed() }
        binding.tvSms4.setOnClickHandler { binding.etSms.showKeyboardDelayed() }
        binding.etSms.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Clears all boxes first so deleted characters vanish; going from "123" to "12"
                // leaves tvSms3 blank.
                binding.tvSms1.text = ""
                binding.tvSms2.text = ""
                binding.tvSms3.text = ""
                binding.tvSms4.text = ""

                val content = editable.toString()
                // Characters after the fourth match no branch and are not displayed.
                for ((index, c) in content.withIndex()) {
                    when (index) {
                        0 -> binding.tvSms1.text = c.toString()
                        1 -> binding.tvSms2.text = c.toString()
                        2 -> binding.tvSms3.text = c.toString()
                        3 -> binding.tvSms4.text = c.toString()
                    }
                }
                // Fires on every edit that leaves exactly four characters, including deleting back
                // from five, so typing "1234" sends replacePhone(phone, "1234").
                if (editable.toString().length == 4) {
                    //发送更换手机号请求
                    subscribe(
                        ApiClient.getInstance().replacePhone(phone, editable.toString()),
                        null,
                        ReplacePhoneConfirmHandler(this@ReplacePhoneActivity, phone)
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        //点击下一步的时候
        binding.tvOk.setOnClickHandler {
            // The number is only trimmed here, with no other check before the request.
            val newPhone = binding.etPhone.text.toString().trim()
            subscribe(
                    ApiClient.getInstance().checkReplacePhone(newPhone),
                    null,
                    ReplacePhoneSmsHandler(this@ReplacePhoneActivity, newPhone)
            )
        }
    }
}
