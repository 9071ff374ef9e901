// wrapper handing on to OkHttp (its internal duration check: a duration in milliseconds)
package zi

import java.util.concurrent.TimeUnit

object c_2 {
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0) { "duration < 0" }
        return unit.toMillis(duration).toInt()
    }
}
