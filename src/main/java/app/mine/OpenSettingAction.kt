/*
 * Click handler that passes the context and SettingActivity to e5_2.d. It does nothing when the
 * fragment's context is null.
 */
package app.mine

import android.view.View

import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.mine.setting.SettingActivity

internal class OpenSettingAction(val owner: MineFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        owner.context?.let { context -> e5_2.d(context, SettingActivity::class.java, emptyArray()) }
    }

}
