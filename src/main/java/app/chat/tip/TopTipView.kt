/*
 * Inflates a top tip layout as its only child, requires its tv_content text view, and exposes both
 * through a SwitchableLayoutBinding; like the match banner, it pads its top by the status bar
 * height so the tip sits below the status bar.
 */
package app.chat.tip

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.getStatusBarHeight
import app.databinding.SwitchableLayoutBinding
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import views.ViewFinder as ViewLookup

class TopTipView(app: App) : ConstraintLayout(app, null, 0) {
    val binding: SwitchableLayoutBinding

    init {
        val view = LayoutInflater.from(app).inflate(R.layout.view_top_tip, this, false)
        addView(view)
        val content = ViewLookup.findChildView(R.id.tv_content, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_content))
        binding = SwitchableLayoutBinding(view as ConstraintLayout, content, 1)
        setPadding(0, getStatusBarHeight(app), 0, 0)
    }
}
