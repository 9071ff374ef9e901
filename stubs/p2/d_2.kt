// working replacement for NewbieGuide (com.app.hubert.guide) HighlightView: the view to highlight, its shape and padding
package p2

import android.view.View

class d_2(@JvmField val view: View, @JvmField val shape: Int, @JvmField val padding: Int)
