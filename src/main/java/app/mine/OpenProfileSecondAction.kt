/*
 * Second click handler with the same effect as OpenProfileAction: it launches ProfileActivity with
 * the fragment's context.
 */
package app.mine

import android.view.View

import com.lanvetra.xin.view.home.mine.profile.ProfileActivity

internal class OpenProfileSecondAction(
        val owner: MineFragment
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        ProfileActivity.Launcher.start(owner.context)
    }
}
