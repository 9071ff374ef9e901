/*
 * Fills the match-screen dialog's adapter with loaded rules, preselecting the rule whose type
 * matches the saved setting, else the first; an empty list selects nothing.
 */
package app.bottle

import app.model.TagRule
import app.prefs.AppSettings
import com.lanvetra.xin.custom.dialog.bottle.ScreenMatchDialog

class ScreenMatchLoader(private val dialog: ScreenMatchDialog) : (List<TagRule>) -> Unit {
    override fun invoke(list: List<TagRule>) {
        val adapter = dialog.screenAdapter
        val saved = AppSettings.getMatchScreen()
        adapter.selected = list.firstOrNull { it.type == saved?.type } ?: list.firstOrNull()
        adapter.setData(list.toMutableList())
    }
}
