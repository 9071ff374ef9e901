/*
 * Calls StatusUpdater.update, shows an OpenBottleDialog for this bottle if the fragment still has
 * a context, then nulls its slot and redraws. The slot is cleared even when no dialog was shown.
 */
package app.drift

import app.model.Drift
import app.status.StatusUpdater
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.bottle.OpenBottleDialog

class OpenBottleAction(
    private val fragment: DriftFragment,
    private val position: Int,
    private val bottle: Drift,
) : () -> Unit {
    override fun invoke() {
        StatusUpdater.update()
        fragment.context?.let { AppUtils.showCenterPopup(it, OpenBottleDialog(it, bottle), false) }
        fragment.bottles[position] = null
        fragment.refreshBottles()
    }
}
