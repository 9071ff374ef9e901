/*
 * Handles taps on the send-code button, using the button's own label as state: an SMS code request
 * goes out only while the label reads the initial or retry text.
 */
package com.lanvetra.xin.view.home.mine.setting.young

import android.view.View
import api.ApiClient
import app.settings.young.YoungSmsResetCallback
import app.databinding.ActivityYoungSmsBinding
import app.common.subscribeRequest

class SendCodeClickListener(
    private val binding: ActivityYoungSmsBinding,
    private val activity: YoungSmsActivity
) : (View) -> Unit {

    // Only requests a new code when no countdown is running
    override fun invoke(view: View){
        // The check is an exact string match, so while a countdown label such as "37s" is showing,
        // a tap does nothing.
        if (binding.tvSecond.text =="重新获取" || binding.tvSecond.text == "获取") {
            subscribeRequest(
                ApiClient.getInstance().youngSms(),
                null,
                YoungSmsResetCallback(activity)
            )

        }
    }
}
