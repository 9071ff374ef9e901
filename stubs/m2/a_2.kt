// working replacement for NewbieGuide (com.app.hubert.guide) Builder: c = label, d = OnGuideChangedListener, a(page) = addGuidePage, b() = show
package m2

import androidx.fragment.app.Fragment
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener

/**
 * b shows the queued pages via a Controller; no activity gives null.
 */
class a_2(private val fragment: Fragment) {
    @JvmField
    var c: String? = null
    @JvmField
    var d: OnGuideChangedListener? = null
    private val pages = ArrayList<p2.a_2>()

    fun a(page: p2.a_2): a_2 {
        pages.add(page)
        return this
    }

    fun b(): Controller? {
        val activity = fragment.activity ?: return null
        val controller = Controller(activity, c, pages.toList(), d)
        controller.show()
        return controller
    }
}
