package app.chat.action

import app.model.TagRule
import app.prefs.AppSettings

class MatchScreenCallback(private val callback: (List<TagRule>) -> Unit) :
    (List<TagRule>) -> Unit {

    override fun invoke(it: List<TagRule>) {
        // Adds to AppConfig.matchScreenRules in place. The callback gets that whole list, not only the
        // new items.
        val list = AppConfig.matchScreenRules
        list.addAll(it)
        val type = AppSettings.getMatchScreen()
        if (type != null && type.type != null) {
            // Re-saves the first entry whose type matches. No match keeps the old setting.
            val item = list.firstOrNull({ it.type == type.type })
            if (item != null) {
                AppSettings.setMatchScreenType(item)
            }
        }
        callback.invoke(AppConfig.matchScreenRules)
    }


}
