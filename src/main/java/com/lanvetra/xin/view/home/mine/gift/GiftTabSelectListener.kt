/*
 * Keeps the gift screen's background in step with the selected tab and logs both select and
 * reselect events.
 */
package com.lanvetra.xin.view.home.mine.gift

import com.flyco.tablayout.listener.OnTabSelectListener
import com.lanvetra.xin.R
import app.common.logDebug
import app.databinding.GiftListBinding
import app.prefs.UserCache

class GiftTabSelectListener(private val binding: GiftListBinding) : OnTabSelectListener {
    override fun onTabSelect(position: Int) = with(binding) {
        this@GiftTabSelectListener.logDebug("robin_i", "1" + position)
        // Tab order is swapped for girls, so the background follows the same rule.
        clBack.setBackgroundResource(when (UserCache.get()?.isGirl) {
            true -> {
                if (position == 0) R.drawable.ui_gift_back_get else R.drawable.ui_gift_back_send
            }
            else -> {
                if (position == 0) R.drawable.ui_gift_back_send else R.drawable.ui_gift_back_get
            }
        })
    }

    override fun onTabReselect(position: Int) {
        // Reselection only logs, tagged "2" plus the position, for example "21" for position 1.
        logDebug("robin_i", "2" + position)
    }
}
