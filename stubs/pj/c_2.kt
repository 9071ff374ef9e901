// wrapper handing on to EventBus 3 (org.greenrobot.eventbus.EventBus under its obfuscated name)
package pj

import org.greenrobot.eventbus.EventBus

/**
 * Wraps the default EventBus; c reflectively exposes sticky events.
 */
class c_2 private constructor(private val bus: EventBus) {

    fun e(event: Any) = bus.post(event)

    @Suppress("UNCHECKED_CAST")
    val c: MutableMap<Class<*>, Any> by lazy {
        EventBus::class.java.getDeclaredField("stickyEvents").apply { isAccessible = true }.get(bus) as MutableMap<Class<*>, Any>
    }

    companion object {
        private val default = c_2(EventBus.getDefault())

        @JvmStatic
        fun b(): c_2 = default
    }
}
