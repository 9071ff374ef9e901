/*
 * Shows a user's report score as a coloured label and opens a detail dialog when it is tapped. The
 * layout is nested as a child, and its value text is wrapped in a binding at construction. setUser
 * restyles that text on every call.
 */
package com.lanvetra.xin.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.ReportScoreDialog
import app.common.setOnClickHandler
import app.databinding.SwitchableViewBinding
import app.model.UserProfile2
import app.common.setTextColorRes
import app.util.ActivityTracker
import app.util.showCenterPopup

class ReportScoreView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {
    private val binding: SwitchableViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_fault_value, this, false)
        addView(view)

        val tvValue = ViewBindings.findChildViewById(view, R.id.tv_value) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_value))
        binding = SwitchableViewBinding(view as ConstraintLayout, tvValue, 0)

    }

    @SuppressLint("SetTextI18n")
    fun setUser(user: UserProfile2?) {
        val v = binding.view as TextView
        // A null user or a missing score shows 0, which gets the warning style.
        val reportScore = user?.reportScore ?: 0
        v.text = "违规值:$reportScore"
        // The threshold is exclusive: 49 gets the warning background and orange text, while 50 and
        // above get the ban background and pink text.
        if (reportScore < 50) {
            v.setBackgroundResource(R.drawable.ui_system_warn_back)
            v.setTextColorRes(R.color.orange1)
        } else {
            v.setBackgroundResource(R.drawable.ui_system_ban_back)
            v.setTextColorRes(R.color.pink2)
        }
        // The dialog appears over whichever activity is tracked at tap time, and a tap does
        // nothing if none is tracked; the dialog receives the user even when it is null.
        v.setOnClickHandler {
            (ActivityTracker.currentActivity)?.let {
                it.showCenterPopup(ReportScoreDialog(it, user), true)
            }
        }
    }
}
