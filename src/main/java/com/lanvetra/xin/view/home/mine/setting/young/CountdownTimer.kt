/*
 * Counts down one minute in one-second steps, writing the whole seconds left into the code
 * button's label and putting back the retry label when time runs out.
 */
package com.lanvetra.xin.view.home.mine.setting.young

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.format.DateUtils
import app.databinding.ActivityYoungSmsBinding

class CountdownTimer (private val binding: ActivityYoungSmsBinding) : CountDownTimer(DateUtils.MINUTE_IN_MILLIS,
    DateUtils.SECOND_IN_MILLIS
){
    override fun onFinish() {
        binding.tvSecond.text="重新获取"
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 44 999 ms left shows "44s".
        binding.tvSecond.text="${millisUntilFinished / DateUtils.SECOND_IN_MILLIS}s"
    }
}
