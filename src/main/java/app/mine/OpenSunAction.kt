/*
 * Click handler that launches SunActivity through its Launcher with the fragment's context, passed
 * as is.
 */
package app.mine

import android.view.View

import com.lanvetra.xin.view.home.mine.sun.SunActivity

internal class OpenSunAction(val owner: MineFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        SunActivity.Launcher.start(owner.context)
    }

}
