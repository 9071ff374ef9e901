/*
 * Makes the navigation bar's mine tab active when the bound view is clicked.
 */
package app.navigation

import android.view.View
import com.lanvetra.xin.custom.NavigationBarView

class ActivateTabG(
    private val navBar: NavigationBarView,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        navBar.setActive(navBar.mineTab)
    }
}
