/*
 * Handles a returned profile by storing it in UserCache first, then showing a fixed toast, then
 * calling the dialog's b().
 */
package coin.dialog.callbacks

import app.common.showToast
import app.model.UserProfile2
import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.coin.CoinChangeDriftDialog

class DriftPurchaseResultHandler(val dialog: CoinChangeDriftDialog) : (UserProfile2) -> Unit {
    override fun invoke(profile: UserProfile2) {
        UserCache.update(profile)
        dialog.showToast("操作成功")
        dialog.b()
    }
}
