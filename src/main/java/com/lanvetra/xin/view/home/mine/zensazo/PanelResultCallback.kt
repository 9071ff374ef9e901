/*
 * Handles one panel draw result. It stores the result's user on the activity, marks the panel
 * running, starts SpinRunnable on a new thread, and hands the result to RefreshPanelTask after a
 * random delay. Setting isRunning here is what makes later btnAction clicks in ZensaZoActivity
 * return early.
 */
package com.lanvetra.xin.view.home.mine.zensazo

import app.databinding.ZensaZoBinding
import app.zensazo.RefreshPanelTask
import app.model.PrizeWithUser
import com.lanvetra.xin.custom.view.luckymonkeypanel.SpinRunnable
import java.util.Timer
import java.util.TimerTask

class PanelResultCallback(b: ZensaZoBinding, activity : ZensaZoActivity) : (PrizeWithUser) -> Unit {
    private val binding = b
    private val activity  = activity
    override fun invoke(t: PrizeWithUser) {
        activity.apply {
            this.user = t.user
        }
        binding.apply {
            // Set before start() below, so the spin thread begins after these writes, with an
            // interval of 500.
            zensaZo.isRunning = true
            zensaZo.shouldStop = false
            zensaZo.interval =500
        }
        // run here is Kotlin's scope function, not Runnable.run; the start() inside it launches
        // SpinRunnable on the new thread.
        Thread(SpinRunnable(binding.zensaZo)).run {
            start()
        }
        // RefreshPanelTask fires once on a new Timer, after a delay picked at random from 3000,
        // 4000 or 4500 ms.
        // The Timer is cancelled once the task has run.
        val timer = Timer()
        val refreshTask = RefreshPanelTask(binding, t)
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    try {
                        refreshTask.run()
                    } finally {
                        // The finally block cancels the Timer even if the task throws, so the
                        // Timer's thread does not stay alive.
                        timer.cancel()
                    }
                }
            },
            listOf(3000L, 4000L, 4500L).random(),
        )
    }
}
