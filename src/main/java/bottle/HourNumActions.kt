/*
 * Two dialog callbacks: one renders loaded lottery stats through DriftHourNumDialog.renderStats,
 * and the other dismisses the dialog.
 */
package bottle

import app.model.LotteryInfo
import com.lanvetra.xin.custom.dialog.bottle.DriftHourNumDialog

class HourNumLoadAction(private val dialog: DriftHourNumDialog) : (LotteryInfo) -> Unit {
    override fun invoke(info: LotteryInfo) = DriftHourNumDialog.renderStats(dialog, info)
}

class HourNumCloseAction(private val dialog: DriftHourNumDialog) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
