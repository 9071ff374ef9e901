/*
 * Shows a user's sun value as text and makes the whole view clickable through SunClickListener
 * only for the user's own profile. The tag image is checked for presence at construction but is
 * not kept in the binding.
 */
package com.lanvetra.xin.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanvetra.xin.R
import app.common.setOnClickHandler
import app.databinding.SunBinding
import app.model.UserProfile2
import ui.widget.SunClickListener

class SunView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {
    private val binding: SunBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sun, this, false)
        addView(view)

        if (ViewBindings.findChildViewById(view, R.id.iv_tag) as ImageView? == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_tag))
        }
        val tvNum = ViewBindings.findChildViewById(view, R.id.tv_num) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_num))
        binding = SunBinding(view as ConstraintLayout, tvNum)
    }

    fun setUser(user: UserProfile2?) {
        // A null user sets null text, which shows as empty.
        binding.tvNum.text = user?.getSunValueString()
        // For other users nothing changes here, so a handler attached by an earlier call for the
        // user's own profile remains.
        if (user?.isSelf == true) {
            setOnClickHandler(SunClickListener(this))
        }
    }
}
