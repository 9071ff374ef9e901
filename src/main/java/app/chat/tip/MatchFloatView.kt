/*
 * Builds a floating banner that inflates its layout as its only child, checks its required child
 * views, and bundles them in a MatchFloatBinding exposed as binding. Its top padding equals the
 * status bar height, the back image runs RemoveFloatingAction when clicked, and the avatar gets a
 * breathing animation from resources.
 */
package app.chat.tip

import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.getStatusBarHeight
import app.common.setOnClickHandler
import app.databinding.MatchFloatBinding
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import views.ViewFinder as ViewLookup

class MatchFloatView(app: App) : ConstraintLayout(app, null, 0) {
    val binding: MatchFloatBinding

    init {
        // The layout is inflated without attaching and then added by hand, and its root is later
        // cast to ConstraintLayout, which throws ClassCastException if the layout's root is
        // another type.
        val view = LayoutInflater.from(app).inflate(R.layout.view_match_float, this, false)
        addView(view)
        // Every view of the layout must be present, tv_title is only checked
        val avatar = ViewLookup.findChildView(R.id.av_avatar, view) as AvatarView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.av_avatar))
        val back = ViewLookup.findChildView(R.id.iv_back, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_back))
        val success = ViewLookup.findChildView(R.id.tv_success, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_success))
        ViewLookup.findChildView(R.id.tv_title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
        binding = MatchFloatBinding(view as ConstraintLayout, avatar, back, success)
        // With a 72-pixel status bar, the banner's content starts 72 pixels from its top.
        setPadding(0, getStatusBarHeight(app), 0, 0)
        back.setOnClickHandler(RemoveFloatingAction)
        avatar.setAnimation(AnimationUtils.loadAnimation(app, R.anim.anim_breath_light2))
    }
}
