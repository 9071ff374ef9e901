/*
 * Opens the wink controller screen through e5_2.d, then calls UserCache.winkClear. That call runs
 * even when no context was available.
 */
package app.mine

import android.view.View

import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.mine.wink.WinkControllerActivity

import app.prefs.UserCache

internal class OpenWinkControllerAction(val owner: MineFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        owner.context?.let { context -> e5_2.d(context, WinkControllerActivity::class.java, emptyArray()) }
        UserCache.winkClear()
    }

}
