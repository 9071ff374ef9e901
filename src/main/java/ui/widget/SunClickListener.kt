/*
 * A click callback that ignores the clicked view and starts SunActivity from the held SunView's
 * context.
 */
package ui.widget

import android.view.View
import com.lanvetra.xin.custom.view.SunView
import com.lanvetra.xin.view.home.mine.sun.SunActivity

class SunClickListener(val sunView: SunView) : (View) -> Unit {
    override fun invoke(view: View) {
        SunActivity.Launcher.start(sunView.context)
    }

}
