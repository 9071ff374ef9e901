// wrapper handing on to EventBus 3 (org.greenrobot.eventbus.EventBus under its obfuscated name)
package pj

import org.greenrobot.eventbus.EventBus

class c_2 private constructor(private val bus: EventBus) {

    fun i(subscriber: Any) = bus.register(subscriber)

    fun k(subscriber: Any) = bus.unregister(subscriber)

    fun e(event: Any) = bus.post(event)

    companion object {
        private val default = c_2(EventBus.getDefault())

        @JvmStatic
        fun b(): c_2 = default
    }
}
