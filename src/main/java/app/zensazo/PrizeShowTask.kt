/*
 * A TimerTask: when its timer fires, it shows a centered PrizeShowDialog for the given prize,
 * using the activity as context.
 */
package app.zensazo

import app.model.PanelPrize
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.coin.PrizeShowDialog
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity
import java.util.TimerTask

class PrizeShowTask(private val activity: ZensaZoActivity, private val prize: PanelPrize) : TimerTask() {
    override fun run() {
        activity.run {
            AppUtils.showCenterPopup(this, PrizeShowDialog(prize, this), true)
        }
    }
}
