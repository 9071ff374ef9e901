/*
 * Opens the fans list in the same way as the other e5_2 actions, then calls UserCache.fansClear.
 * That call runs even when the fragment has no context and nothing opens.
 */
package app.mine

import android.view.View

import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.mine.fans.FansListActivity

import app.prefs.UserCache

internal class OpenFansListAction(val owner: MineFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        owner.context?.let { context -> e5_2.d(context, FansListActivity::class.java, emptyArray()) }
        UserCache.fansClear()
    }

}
