/*
 * Puts the received badge list into the wealth screen's adapter; the screen's binding and adapter
 * must be the types cast to here.
 */
package wealthgrade

import app.databinding.ActivityWealthBinding
import app.model.BadgeInfo
import com.lanvetra.xin.view.home.mine.wealth.WealthActivity

class WealthCallback(private val activity: WealthActivity) : (List<BadgeInfo>?) -> Unit {
    override fun invoke(list: List<BadgeInfo>?) {
        ((activity.binding as ActivityWealthBinding).rvList.adapter as WealthAdapter).setList(list)
    }
}
