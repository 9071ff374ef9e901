/*
 * Saves a non-null CreditInfo reply into UserCache, then runs the wrapped OpenBottleAction even
 * when the reply is null.
 */
package app.drift

import app.model.CreditInfo
import app.prefs.UserCache

class SaveUserAction(private val openBottleAction: OpenBottleAction) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val basicInfo = item as CreditInfo?
        if (basicInfo != null) {
            UserCache.update(basicInfo)
        }
        openBottleAction()
    }
}
