/*
 * Opens ZenvaNoActivity through e5_2.d when a context exists, then always calls
 * UserCache.lookClear.
 */
package app.mine

import android.view.View

import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.mine.look.ZenvaNoActivity

import app.prefs.UserCache

internal class OpenZenvaNoAction(val owner: MineFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        owner.context?.let { context -> e5_2.d(context, ZenvaNoActivity::class.java, emptyArray()) }
        UserCache.lookClear()
    }

}
