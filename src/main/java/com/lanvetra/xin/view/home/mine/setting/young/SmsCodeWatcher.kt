/*
 * Copies the hidden code field into four one-character boxes on every edit. Once the field holds
 * exactly four characters, it submits the code to the closing request.
 */
package com.lanvetra.xin.view.home.mine.setting.young

import android.text.Editable
import android.text.TextWatcher
import api.ApiClient
import app.settings.young.YoungSmsCallback
import app.databinding.ActivityYoungSmsBinding
import app.common.subscribeRequest

class SmsCodeWatcher(private val binding: ActivityYoungSmsBinding, private val activity: YoungSmsActivity) : TextWatcher {

    // Spreads the typed code over the four digit boxes and submits it once four characters are in
    override fun afterTextChanged(s: Editable?) {
        // The boxes are cleared before being refilled so that deletions show. Going from "123" to
        // "12", the third box would otherwise keep "3".
        binding.tvSms1.text=""
        binding.tvSms2.text=""
        binding.tvSms3.text=""
        binding.tvSms4.text=""

        // The when has no branch past index 3, so a longer input fills only the first four boxes.
        s.toString().forEachIndexed { index, char ->
            when(index){
                0 -> {
                    binding.tvSms1.text=char.toString()
                }
                1 -> {
                    binding.tvSms2.text=char.toString()
                }
                2 -> {
                    binding.tvSms3.text=char.toString()
                }
                3 -> {
                    binding.tvSms4.text=char.toString()
                }
            }
        }

        // The request fires only at exactly four characters. A fifth character sends nothing, and
        // deleting back to four sends again.
        if (s.toString().length==4) {
            subscribeRequest(
                ApiClient.getInstance().closeYoung(null, s.toString()),
                null,
                YoungSmsCallback(activity)
            )
        }
    }

    /**
     * This method is empty; all the work happens in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
