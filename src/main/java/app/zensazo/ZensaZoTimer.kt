/*
 * Shows the activity's messages one after another in its text switcher. The CountDownTimer lasts
 * 600000 ms, ten minutes, and ticks every 3000 ms; each tick moves spinCount forward and wraps it
 * back to zero.
 */
package app.zensazo

import android.os.CountDownTimer
import app.databinding.ZensaZoBinding
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity

class ZensaZoTimer(private val activity: ZensaZoActivity) : CountDownTimer(600000, 3000) {
    override fun onTick(millisUntilFinished: Long) {
        with(activity) {
            val binding = binding as ZensaZoBinding
            // Example: with three messages and spinCount at 2, the tick makes it 3, which wraps to
            // 0, so messages[0] is shown; with no messages, an empty string is shown.
            spinCount++
            if (spinCount >= messages.size) {
                spinCount = 0
            }
            val message = if (messages.isEmpty()) "" else messages[spinCount]
            binding.mTextSwitcher.setText(message)
        }
    }

    override fun onFinish() = Unit
}
