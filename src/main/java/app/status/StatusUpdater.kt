package app.status

import app.event.UserUpdateEvent
import org.greenrobot.eventbus.EventBus

object StatusUpdater {
    fun update() = EventBus.getDefault().post(UserUpdateEvent())
}
