package feed

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, frames included, until [done] holds (or for [timeoutMs] without one).
 * Screens with an endless animation (the feed tab's breathing publish button) need the test to
 * pause the Choreographer first, so that frames wait for the clock instead of looping.
 */
fun settle(timeoutMs: Long = 8000, done: (() -> Boolean)? = null) {
    val end = System.currentTimeMillis() + timeoutMs
    while (done?.invoke() != true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (System.currentTimeMillis() > end) if (done == null) return else throw AssertionError("timed out; requests: " + server.StandInServer.state.requests)
        Thread.sleep(10)
    }
}
