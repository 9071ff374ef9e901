/*
 * Applies a new VersionedList of nickname remarks: it caches the list in StatusUpdater, stores it
 * as JSON under "nick_remark" for the user, then posts a UserIdEvent for targetId.
 */
package app.chat.action

import app.event.UserIdEvent
import app.model.VersionedList
import app.prefs.AppSettings
import app.status.StatusUpdater
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class NickRemarkUpdater(
    private val targetId: Long
) : Function1<VersionedList, Unit> {
    override fun invoke(versionedList: VersionedList) {
        StatusUpdater.nickRemarks = versionedList
        val json = Gson().toJson(versionedList)
        AppSettings.updateByUser("nick_remark", json)
        // Posted last, so subscribers read the already updated cache and settings.
        EventBus.getDefault().post(UserIdEvent(targetId))
    }
}
