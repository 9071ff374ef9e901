/*
 * Click handler that launches ProfileActivity through its Launcher; the clicked view is ignored.
 */
package app.mine

import android.view.View

import com.lanvetra.xin.view.home.mine.profile.ProfileActivity

internal class OpenProfileAction(
        val owner: MineFragment
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        ProfileActivity.Launcher.start(owner.context)
    }
}
