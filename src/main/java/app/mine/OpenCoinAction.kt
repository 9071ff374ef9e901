/*
 * Click handler for the coin screen. When the fragment has no context it does nothing; otherwise
 * it passes the context, CoinActivity and an empty array to e5_2.d.
 */
package app.mine

import android.view.View

import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.mine.coin.CoinActivity

internal class OpenCoinAction(val owner: MineFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        owner.context?.let { context -> e5_2.d(context, CoinActivity::class.java, emptyArray()) }
    }

}
