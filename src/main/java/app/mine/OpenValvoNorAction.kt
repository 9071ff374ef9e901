/*
 * Click handler that launches ValvoNorActivity through its Starter, not a Launcher, with the
 * fragment's context.
 */
package app.mine

import android.view.View

import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity

internal class OpenValvoNorAction(val owner: MineFragment) : ((View) -> Unit) {

    override fun invoke(it: View) {
        ValvoNorActivity.Starter.start(owner.context)
    }

}
