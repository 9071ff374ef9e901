/*
 * Forwards its bound text to the adapter's current itemClickListener when clicked.
 */
package app.play.ui

import android.view.View

class ExampleClickHandler(
    private val owner: ExampleAdapter,
    private val text: String
) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.itemClickListener?.invoke(text)
    }
}
