/*
 * A centred popup for rating the app with one to five stars. Its j override attaches one click
 * action to each star and one to the OK view. applyRating stores the chosen value, redraws all
 * five stars and sets the matching description text.
 */
package com.lanvetra.xin.custom.dialog

import actions.ConfirmAction
import actions.RatingStar1Action
import actions.RatingStar2Action
import actions.RatingStar3Action
import actions.RatingStar4Action
import actions.RatingStar5Action
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.l_2
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import app.common.setOnClickHandler

class AppCommentDialog(context: Context) : CenterPopupView(context) {

    /**
     * Holds the last value passed to applyRating; its starting value of 3 is not drawn until
     * applyRating runs.
     */
    var rating = 3

    /**
     * Each view is looked up on first use rather than when the dialog is constructed.
     */
    private val star1 by lazy { findViewById<ImageView>(R.id.iv_star1) }
    private val star2 by lazy { findViewById<ImageView>(R.id.iv_star2) }
    private val star3 by lazy { findViewById<ImageView>(R.id.iv_star3) }
    private val star4 by lazy { findViewById<ImageView>(R.id.iv_star4) }
    private val star5 by lazy { findViewById<ImageView>(R.id.iv_star5) }
    private val tvOk by lazy { findViewById<View>(R.id.tv_ok) }
    private val tvDesc by lazy { findViewById<TextView>(R.id.tv_desc) }

    override fun j() {
        setOnClickHandler(star1, RatingStar1Action(this))

        setOnClickHandler(star2, RatingStar2Action(this))

        setOnClickHandler(star3, RatingStar3Action(this))

        setOnClickHandler(star4, RatingStar4Action(this))

        setOnClickHandler(star5, RatingStar5Action(this))

        setOnClickHandler(tvOk, ConfirmAction(this))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_comment
    }

    /**
     * Stars from 1 up to rating get the filled drawable and the rest get the empty one, so rating
     * 2 fills stars 1 and 2. A value of 0 or less leaves every star empty, and 6 or more fills all
     * five. Any value outside 1..5 clears the description.
     */
    fun applyRating(rating: Int) {
        this.rating = rating
        l_2.q(star1, if (rating >= 1) R.drawable.app_comment_star_true else R.drawable.app_comment_star_false)
        l_2.q(star2, if (rating >= 2) R.drawable.app_comment_star_true else R.drawable.app_comment_star_false)
        l_2.q(star3, if (rating >= 3) R.drawable.app_comment_star_true else R.drawable.app_comment_star_false)
        l_2.q(star4, if (rating >= 4) R.drawable.app_comment_star_true else R.drawable.app_comment_star_false)
        l_2.q(star5, if (rating >= 5) R.drawable.app_comment_star_true else R.drawable.app_comment_star_false)
        tvDesc.text = when(rating) {
            1 -> "非常槽糕"
            2 -> "很差"
            3 -> "一般"
            4 -> "棒"
            5 -> "很棒"
            else -> ""
        }
    }
}
