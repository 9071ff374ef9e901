/*
 * Kotlin lookups of a child view by id under a root; all three return null when no such child
 * exists.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    // the same lookup under its other name
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = findChildView(id, rootView)
}
