/*
 * Vibrates once for 800 ms when the vibrate setting allows it; the setting is read only on the
 * first call and then kept.
 */
package a3

import android.content.Context
import android.os.Vibrator
import com.amap.api.mapcore.util.v8_2

object b_2 {
    @JvmStatic
    fun f() {
        if (v8_2.f == null) {
            // A missing source or a missing "notification.vibrate" key both count as true, so
            // vibration is on by default.
            v8_2.f = v8_2.e?.getBoolean("notification.vibrate", true) ?: true
        }
        if (v8_2.f!!) {
            (app.util.AppState.application?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.run {
                if (hasVibrator()) {
                    // The pattern waits 0 ms, then vibrates 800 ms; -1 means it plays once and
                    // does not repeat.
                    vibrate(longArrayOf(0L, 800L), -1)
                }
            }
        }
    }
}
