/*
 * Static helpers for Java callers: update posts UserUpdateEvent, nickRemarks is one shared mutable
 * list that remarks reads back, and setTextColor turns a color resource id into a color for the
 * view's context.
 */
package app.status

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.event.UserUpdateEvent
import app.model.VersionedList
import org.greenrobot.eventbus.EventBus

object StatusUpdater {
    @JvmStatic
    fun update() = EventBus.getDefault().post(UserUpdateEvent())

    @JvmStatic
    var nickRemarks: VersionedList? = null

    @JvmStatic
    fun setTextColor(view: TextView, res: Int) = view.setTextColor(ContextCompat.getColor(view.context, res))

    @JvmStatic
    fun setTextColorRes(view: TextView, res: Int) = setTextColor(view, res)

    val remarks: VersionedList? get() = nickRemarks
}
