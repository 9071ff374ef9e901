/*
 * Finds where the drawn prize sits in the panel's prize list by matching ids, then sets that
 * position as the panel's target and asks the panel to stop.
 */
package com.lanvetra.xin.view.home.mine.zensazo

import app.databinding.ZensaZoBinding
import app.model.PanelPrize
import app.model.PrizeWithUser

class PrizeIndexCallback(binding: ZensaZoBinding, result: PrizeWithUser) :
    (List<PanelPrize>) -> Unit {
    private val binding = binding
    private val result = result
    override fun invoke(data: List<PanelPrize>) {
        // Stays -1 when no id matches, and -1 is still written to targetIndex; with duplicate ids
        // the first match wins.
        var index = -1
        for (i in data.indices) {
            if (data.get(i).id == result.panelPrize.id) {
                index = i
                break
            }
        }
        binding.zensaZo.targetIndex = index
        binding.zensaZo.shouldStop = true
    }
}
