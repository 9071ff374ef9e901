/*
 * Adds loaded tag rules to the shared AppConfig.driftScreenRules buffer without clearing it,
 * refreshes the saved drift screen choice, then passes the whole buffer on.
 */
package app.chat.action

import app.model.TagRule
import app.prefs.AppSettings

class DriftScreenLambda(private val onList: (List<TagRule>) -> Unit) : (List<TagRule>) -> Unit {
    override fun invoke(list: List<TagRule>) {
        val buffer = AppConfig.driftScreenRules
        buffer.addAll(list)
        val saved = AppSettings.driftScreen
        val savedType = saved?.type
        if (saved != null && savedType != null) {
            // The first rule with the saved type is stored again; if none matches, the old setting
            // stays.
            val ageRange = buffer.find { it.type == savedType }
            if (ageRange != null) {
                AppSettings.setDriftScreenType(ageRange)
            }
        }
        onList(buffer)
    }
}
