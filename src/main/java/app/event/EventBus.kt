/*
 * Exposes greenrobot EventBus's default instance, which is fetched again on every read of
 * instance.
 */
package app.event

object EventBus {
    val instance: org.greenrobot.eventbus.EventBus get() = org.greenrobot.eventbus.EventBus.getDefault()
}
