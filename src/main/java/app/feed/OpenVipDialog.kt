/*
 * Opens the VIP dialog as a centered popup from the adapter's context, for gated avatar taps.
 */
package app.feed

import app.util.showCenterPopup
import com.lanvetra.xin.custom.dialog.vip.VipDialog

class OpenVipDialog(
    private val adapter: FeedAdapter,
) : Function0<Unit> {

    override fun invoke() {
        adapter.run {
            context.showCenterPopup(VipDialog(context, 3), true)
        }
    }
}
