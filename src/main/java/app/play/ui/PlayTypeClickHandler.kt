/*
 * Passes the bound UserLevel to itemClickListener on click; does nothing while it is null.
 */
package app.play.ui

import android.view.View
import app.model.UserLevel

class PlayTypeClickHandler(
    private val owner: PlayTypeAdapter,
    private val item: UserLevel
) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.itemClickListener?.invoke(item)
    }
}
