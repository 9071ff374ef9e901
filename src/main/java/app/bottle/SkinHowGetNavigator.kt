/*
 * Sends the user to the place where a skin can be earned, chosen by the skin's howGet key, and
 * then calls b() on the skin dialog. Most keys start an activity from the dialog's context. The
 * "vip" key shows a VipDialog on the current activity instead.
 */
package app.bottle

import app.model.Skin
import app.util.ActivityTracker
import app.util.showCenterPopup
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.custom.dialog.bottle.DriftSkinBottomDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.mine.coin.CoinActivity
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity
import com.lanvetra.xin.view.home.mine.sun.SunActivity
import com.lanvetra.xin.view.home.mine.task.TaskCenterActivity
import com.lanvetra.xin.view.home.mine.wealth.WealthActivity
import com.lanvetra.xin.view.home.mine.wealth.charm.CharmActivity

class SkinHowGetNavigator(private val dialog: DriftSkinBottomDialog) : (Skin) -> Unit {
    override fun invoke(skin: Skin) {
        // When howGet is null, nothing happens. An unknown key matches no branch, so b() is not
        // called in that case either.
        val quip = skin.howGet ?: return
        when (quip) {
            "wealth" -> dialog.run {
                WealthActivity.Navigator.start(context)
                b()
            }
            "sun" -> dialog.run {
                SunActivity.Launcher.start(context)
                b()
            }
            "vip" -> dialog.run {
                // For example, "vip" with no current activity shows no popup but still calls b().
                ActivityTracker.currentActivity?.let { it.showCenterPopup(VipDialog(it, 8), true) }
                b()
            }
            "coin" -> dialog.run {
                // "coin" and "luckPanel" pass their activity class to e5_2.d with an empty array.
                // The call is skipped when context is null, but b() still runs.
                context?.let { e5_2.d(it, CoinActivity::class.java, emptyArray()) }
                b()
            }
            "task" -> dialog.run {
                TaskCenterActivity.Launcher.start(context)
                b()
            }
            "charm" -> dialog.run {
                CharmActivity.Navigator.start(context)
                b()
            }
            "luckPanel" -> dialog.run {
                context?.let { e5_2.d(it, ZensaZoActivity::class.java, emptyArray()) }
                b()
            }
        }
    }
}
