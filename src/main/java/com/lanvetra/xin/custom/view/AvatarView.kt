/*
 * Shows a user's avatar in a circular image with an optional VIP animation overlay, and makes a
 * tap on the avatar open that user's profile. The layout is inflated straight into this
 * ConstraintLayout, and its two children are looked up once and wrapped in a binding. Every public
 * entry point leads to setUser. setUser reloads the image, may replace the click handler, and
 * always resets the VIP overlay and border, so calling it again on a reused view restyles it for
 * the new user.
 */
package com.lanvetra.xin.custom.view

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.index.person.PersonActivity
import com.lanvetra.xin.view.home.index.person.PersonNoopAction
import com.ralvebex.base.model.RemindInfo
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.common.showRemindDialog
import app.common.showToast
import app.databinding.TripleViewBinding
import de.hdodenhof.circleimageview.CircleImageView
import app.model.UserProfile2
import com.bumptech.glide.request.RequestOptions
import app.util.ActivityTracker
import app.util.loadAvatar

class AvatarView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {

    private val binding: TripleViewBinding

    init {
        // Inflating with this view as parent attaches the layout's children directly to it, so the
        // lookups below search this view rather than a separate root.
        LayoutInflater.from(context).inflate(R.layout.view_avatar, this)
        val ivAvatar = ViewBindings.findChildViewById(this, R.id.iv_avatar) as CircleImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_avatar))
        val ivVip = ViewBindings.findChildViewById(this, R.id.iv_vip) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_vip))
        // The binding's first slot holds the avatar image and its second slot holds the VIP
        // animation, and setUser depends on that order.
        binding = TripleViewBinding(this, ivAvatar, ivVip, 0)
    }


    companion object {
        @JvmStatic
        fun setUserDefault(view: AvatarView, user: UserProfile2?) = view.setUser(user)
    }

    fun setUserDefault(user: UserProfile2?) = setUser(user)

    fun bindUser(user: UserProfile2?, simple: Boolean, onClick: (() -> Unit)?) = setUser(user, simple, onClick)

    fun setUser(user: UserProfile2?, simple: Boolean = false, onClick: (() -> Unit)? = null) {
        // A null user leaves the image, the click handler and the VIP state from the previous call
        // untouched.
        if (user == null) return

        val iv = binding.first as CircleImageView
        iv.loadAvatar(user.avatar) { request ->
            request.error(R.drawable.ic_avatar_default)
            // Simple mode adds an extra transform to the avatar request; in both modes a failed
            // load falls back to the default avatar.
            if (simple) request.apply(RequestOptions().transform(yh.b_2(30, 2)))
        }

        // When noLink is true the click handler is not touched, so any handler set earlier stays
        // in place.
        if (user.noLink != true) {
            if (!simple) {
                iv.setOnClickHandler {
                    if (user.isAnonymous) {
                        iv.showToast("匿名用户")
                    } else {
                        // A caller-supplied onClick replaces the built-in profile navigation
                        // entirely.
                        if (onClick != null) {
                            onClick()
                        } else {
                            val context = iv.context
                            val lastActivity = ActivityTracker.currentActivity
                            // Without a tracked current activity, no transition bundle is built.
                            val transitionAnimationOption = lastActivity?.let {
                                val transitionViewName = iv.context.getString(R.string.share_head_view)
                                ActivityOptions.makeSceneTransitionAnimation(it, this, transitionViewName).toBundle()
                            }

                            // With no bundle, the profile opens directly through the navigator;
                            // the banned and official-account checks below run only when a bundle
                            // exists.
                            if (transitionAnimationOption == null) {
                                PersonActivity.navigator.open(context, user)
                            } else if (user.isBan) {
                                context?.showRemindDialog(
                                    RemindInfo("该用户已被封号处理"),
                                    null,
                                    PersonNoopAction
                                )
                            } else if (user.isOffice) {
                                PersonActivity.navigator.showToast("官方账号")
                            } else {
                                val intent = Intent(context, PersonActivity::class.java)
                                intent.putExtra("user", user)
                                context?.startActivity(intent, transitionAnimationOption)
                            }
                        }
                    }
                }
            } else {
                iv.setOnClickHandler {

                }
            }
        }

        // Both resets in the else branch matter for reused views: a user without the VIP tag,
        // simple mode, or an anonymous user all get the overlay hidden and the border removed.
        if (user.showVipTag() && !simple && !user.isAnonymous) {
            binding.second.setVisible()
            // The border is 2 scaled pixels, truncated after adding 0.5; for example,
            // scaledDensity 3.0 gives 6.5, which becomes 6 px.
            iv.borderWidth = (2 * context.resources.displayMetrics.scaledDensity + 0.5).toInt()
        } else {
            binding.second.setHidden(false)
            iv.borderWidth = 0
        }
    }
}
