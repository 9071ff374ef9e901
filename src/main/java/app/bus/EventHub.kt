/*
 * Shorthand for EventBus.getDefault(), the process-wide default bus.
 */
package app.bus

import org.greenrobot.eventbus.EventBus

object EventHub {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
