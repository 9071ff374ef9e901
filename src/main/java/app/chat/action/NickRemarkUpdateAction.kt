/*
 * Receives a fetched VersionedList of nickname remarks and, when its version differs from the held
 * one, stores it as JSON under "nick_remark" and publishes it through StatusUpdater.
 */
package app.chat.action

import app.model.VersionedList
import app.prefs.AppSettings
import app.status.StatusUpdater
import com.google.gson.Gson

class NickRemarkUpdateAction(
    private val version : Int?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as VersionedList
        // A null held version differs from any non-null result version, so the first fetch always
        // saves.
        if (version != result.version) {
            AppSettings.update("nick_remark", Gson().toJson(result))
            StatusUpdater.nickRemarks = result
        }
    }

}
