/*
 * Puts loaded badges into the charm screen's list; the binding must be ActivityCharmBinding and
 * the adapter a WealthAdapter, or the casts throw.
 */
package charmgrade

import app.databinding.ActivityCharmBinding
import app.model.BadgeInfo
import com.lanvetra.xin.view.home.mine.wealth.charm.CharmActivity
import wealthgrade.WealthAdapter

class CharmCallback(private val activity: CharmActivity) : (List<BadgeInfo>?) -> Unit {
    override fun invoke(list: List<BadgeInfo>?) {
        ((activity.binding as ActivityCharmBinding).rvList.adapter as WealthAdapter).setList(list)
    }
}
