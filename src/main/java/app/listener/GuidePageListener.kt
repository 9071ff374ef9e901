/*
 * Sets the tv_info text of an inflated guide layout from GuideTexts.of(code) when that view
 * exists; a layout without it is left unchanged.
 */
package app.listener

import android.view.View
import android.widget.TextView
import app.guide.GuideTexts
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.lanvetra.xin.R

class GuidePageListener(private val code: Int) : OnLayoutInflatedListener {
    override fun onLayoutInflated(view: View, controller: Controller) {
        view.findViewById<TextView>(R.id.tv_info)?.text = GuideTexts.of(code)
    }
}
