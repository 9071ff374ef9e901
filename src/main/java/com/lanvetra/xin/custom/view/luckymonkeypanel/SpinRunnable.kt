/*
 * Steps the panel's focus on a worker thread until it stops on targetIndex, posting each step to
 * the UI thread.
 */
package com.lanvetra.xin.custom.view.luckymonkeypanel

class SpinRunnable(private val panel: LuckyMonkeyPanelView) : Runnable {
    override fun run() {
        while (panel.isRunning) {
            Thread.sleep(panel.interval.toLong())
            val index = (panel.currentIndex + 1) % 8
            panel.currentIndex = index
            panel.post { panel.showFocus(index) }
            // Without a stop request, the interval drops from 100 to 60 ms and holds there; once
            // shouldStop is set, each step adds 50 ms until the target index is reached.
            if (panel.shouldStop) {
                panel.interval += 50
                if (index == panel.targetIndex) {
                    panel.isRunning = false
                    panel.post { panel.finishSpin() }
                }
            } else if (panel.interval > 80) {
                panel.interval -= 40
            }
        }
    }
}
