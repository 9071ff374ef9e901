/*
 * Shows a gender icon and an age inside a pill whose background matches the gender. The same
 * LinearLayout fills both the root slot and the content slot of the binding. bindUser rewrites the
 * text, the background and the icon on each call.
 */
package com.lanvetra.xin.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.lanvetra.xin.R
import app.databinding.SexBinding
import app.model.UserProfile2

class SexView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {
    private val binding: SexBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sex, this, false)
        addView(view)

        val ivSex = ViewBindings.findChildViewById(view, R.id.iv_sex) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_sex))
        val layout = view as LinearLayout
        val tvAge = ViewBindings.findChildViewById(view, R.id.tv_age) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_age))
        // The root and llContent are the same LinearLayout, so setting llContent's background
        // restyles the whole pill.
        binding = SexBinding(layout, ivSex, layout, tvAge)
    }

    fun bindUser(user: UserProfile2?, hideAge: Boolean = false) {
        // hideAge clears the age, and a null user or null age sets null text, which a TextView
        // shows as empty.
        binding.tvAge.text = if (hideAge) "" else user?.age?.toString()
        // Only isGirl equal to true selects the girl styling; false, null or no user all get the
        // boy background and icon.
        binding.llContent.setBackgroundResource(if (user?.isGirl == true) R.drawable.ui_advantages_back_girl else R.drawable.ui_advantages_back_boy)
        binding.ivSex.setImageResource(if (user?.isGirl == true) R.drawable.ic_sex_girl else R.drawable.ic_sex_boy)
    }
}
