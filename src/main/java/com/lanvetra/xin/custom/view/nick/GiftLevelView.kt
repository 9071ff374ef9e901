/*
 * Renders a user's level badge. Girls get their charm grade and everyone else their wealth grade,
 * each drawn with a low or high background and icon depending on the number. A positive grade is
 * written as text, shown, and made clickable to open the matching charm or wealth screen.
 * Otherwise the text is cleared and the badge hidden.
 */
package com.lanvetra.xin.custom.view.nick

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.mine.wealth.WealthActivity
import com.lanvetra.xin.view.home.mine.wealth.charm.CharmActivity
import app.common.hidden
import app.common.onClick
import app.common.visible
import app.databinding.ImageTextBinding
import app.model.UserProfile2

class GiftLevelView(context: Context, sets: AttributeSet?) :ConstraintLayout(context, sets, 0)  {

    private val binding: ImageTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gift_level, this)
        // The binding is built by hand from the inflated children, so the layout must contain an
        // ImageView with id iv_tag and a TextView with id text_view, or the casts fail.
        binding = ImageTextBinding(this, ViewBindings.findChildViewById<View>(this, R.id.iv_tag) as android.widget.ImageView, ViewBindings.findChildViewById<View>(this, R.id.text_view) as android.widget.TextView)
    }

    fun setUser(user: UserProfile2)
    {
        val imageView = binding.imageView
        val textView = binding.textView

        if (user.isGirl)
        {
            val charmLevel = user.getCharmGradeNum()

            // Grades below 5 take the low style and 5 or more the high one, so grade 4 draws the
            // low background and grade 5 the high.
            setBackgroundResource(if (charmLevel < 5) R.drawable.ui_level_gril_low else R.drawable.ui_level_gril_high)
            imageView.setImageResource(
                if (charmLevel < 5)
                    R.drawable.ic_charm_grade_low
                else
                    R.drawable.ic_charm_grade_high)

            // A grade of 0 or less leaves the text empty and hides the badge instead of showing
            // the number.
            textView.text = if (charmLevel > 0) charmLevel.toString() else ""
            if (charmLevel > 0)
            {
                visible()
                onClick { CharmActivity.Navigator.start(context) }
            }
            else
                hidden(false)
        }
        else
        {
            val wealthLevel = user.getWealthGradeNum()

            setBackgroundResource(if(wealthLevel < 5) R.drawable.ui_level_boy_low else R.drawable.ui_level_boy_high)
            imageView.setImageResource(
                if (wealthLevel < 5)
                    R.drawable.ic_wealth_grade_low
                else
                    R.drawable.ic_wealth_grade_high)

            textView.text = if (wealthLevel > 0) wealthLevel.toString() else ""
            if (wealthLevel > 0)
            {
                onClick { WealthActivity.Navigator.start(context) }
                visible()
            }
            else
                hidden(false)
        }
    }
}
