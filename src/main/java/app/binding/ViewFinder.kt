/*
 * Finds a child view of rootView by ID through ViewBindings, with the arguments swapped.
 */
package app.binding

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
