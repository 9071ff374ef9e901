/*
 * Casts a reply to an ImageAction list; only a non-empty list is cached in AppConfig.zoneList and
 * passed on, so an empty reply never reaches the callback.
 */
package app.chat.action

import app.model.ImageAction

class DriftListCallback(private val callback: (List<ImageAction>) -> Unit) : ((Any?) -> Unit) {
    override fun invoke(e: Any?) {
        val status = e as List<ImageAction>
        if (status.isNotEmpty()) {
            AppConfig.zoneList = status
            callback(status)
        }
    }
}
