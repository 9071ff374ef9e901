/*
 * Action with no arguments, not a View click handler, that passes VipActivity to e5_2.d when the
 * fragment has a context.
 */
package app.mine

import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.mine.vip.VipActivity

class OpenVipAction(val owner: MineFragment) : (() -> Unit) {

    override fun invoke() {
        owner.context?.let { context -> e5_2.d(context, VipActivity::class.java, emptyArray()) }
    }

}
