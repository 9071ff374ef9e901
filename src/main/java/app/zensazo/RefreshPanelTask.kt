/*
 * A TimerTask: each run passes a PrizeIndexCallback, built from the binding and prize data, to
 * AppConfig.loadPrizes.
 */
package app.zensazo

import app.databinding.ZensaZoBinding
import app.model.PrizeWithUser
import app.chat.action.AppConfig
import com.lanvetra.xin.view.home.mine.zensazo.PrizeIndexCallback
import java.util.TimerTask

class RefreshPanelTask(private val binding: ZensaZoBinding, private val prizeData: PrizeWithUser) : TimerTask() {
    override fun run() {
        AppConfig.loadPrizes(PrizeIndexCallback(binding, prizeData))
    }
}
