/*
 * Runs the lucky panel's spin loop on its own thread while the test thread sets the target and
 * asks for the stop. It then checks the index the listener received, that the panel no longer
 * runs, and that only the target cell's overlay is visible.
 */
package com.lanvetra.xin.view.home.mine

import android.app.Activity
import android.view.View
import app.model.PanelPrize
import app.util.AppState
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.luckymonkeypanel.LuckyMonkeyPanelView
import com.lanvetra.xin.custom.view.luckymonkeypanel.SpinRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lucky panel: a spin runs until the stop is asked for and lands on the target prize. */
@RunWith(RobolectricTestRunner::class)
class LuckyPanelTest {

    @Test
    fun aSpinStopsOnTheTargetAndReportsIt() {
        AppState.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val panel = LuckyMonkeyPanelView(activity, null)
        activity.setContentView(panel)
        panel.setImageSrc((1..8).map { PanelPrize(it, "prize/$it.png", "奖品$it", 10, 0) })
        // Starts below every valid index, so the wait below ends only once the listener has fired.
        var landed = -1
        panel.spinListener = { landed = it }

        panel.isRunning = true
        panel.interval = 20
        val spin = Thread(SpinRunnable(panel)).apply { start() }
        // Lets the loop take several 20 ms steps before the stop, so the panel lands from a moving
        // state.
        Thread.sleep(100)
        panel.targetIndex = 5
        panel.shouldStop = true
        MineTestSupport.waitUntil("the stop") { landed >= 0 }
        spin.join(1000)

        assertEquals(5, landed)
        assertFalse(panel.isRunning)
        val overlays = (0 until panel.childCount).map { panel.getChildAt(it).findViewById<View>(R.id.overlay).visibility }
        assertEquals(listOf(5), overlays.indices.filter { overlays[it] == View.VISIBLE })
    }
}
