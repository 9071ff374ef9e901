// working replacement for NewbieGuide (com.app.hubert.guide) GuidePage: a = highlights, b = everywhereCancelable, c = layoutResId, d = clickToDismissIds, e = OnLayoutInflatedListener
package p2

import com.app.hubert.guide.listener.OnLayoutInflatedListener

class a_2 {
    @JvmField
    val a: MutableList<d_2> = ArrayList()
    @JvmField
    var b: Boolean = true
    @JvmField
    var c: Int = 0
    @JvmField
    var d: IntArray? = null
    @JvmField
    var e: OnLayoutInflatedListener? = null
}
