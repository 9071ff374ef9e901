// wrapper handing on to androidx.viewbinding.ViewBindings (g(id, view) is findChildViewById(view, id))
package f0

import android.view.View
import androidx.viewbinding.ViewBindings

object b_2 {
    @JvmStatic
    fun g(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
