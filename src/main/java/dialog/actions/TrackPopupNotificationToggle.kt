/*
 * On click, passes the key "notification.popup" and the popup switch's current v flag to v8_2.g.
 */
package dialog.actions

import android.view.View
import com.amap.api.mapcore.util.v8_2
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class TrackPopupNotificationToggle(
    private val dialog: ChatManageDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        v8_2.g("notification.popup", ChatManageDialog.getPopupSwitchOf(dialog).v)
    }
}
