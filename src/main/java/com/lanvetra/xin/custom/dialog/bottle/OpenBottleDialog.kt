/*
 * Center popup that shows a Drift: its author's avatar and sex, a tag list, the content, and
 * report, thumb, throw, reply and chat buttons, each wired in onCreate to an action object given
 * this dialog. The cached user's VIP status decides how the avatar is set and whether the tip row
 * shows. The author's anonymity hides the chat and sex views. The thumb image is exposed through
 * both thumbImage and getThumbImage so code outside the dialog can reach it.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottle.BottleInfoAdapter
import app.bottle.ChatUserAction
import app.bottle.DriftThumbAction
import app.bottle.OpenBottleDismissAction
import app.bottle.OpenBottleReportAction
import app.bottle.OpenCommentAction
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.Drift
import app.prefs.UserCache
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.SexView

@SuppressLint("ViewConstructor")
class OpenBottleDialog constructor(context: Context, val drift: Drift) :
    CenterPopupView(context) {
    private val avatarView: AvatarView by lazy {
        findViewById(R.id.av_avatar)
    }
    private val tvContent: TextView by lazy {
        findViewById(R.id.tv_content)
    }
    private val rvInfo: RecyclerView by lazy {
        findViewById(R.id.rv_info)
    }
    private val reportView: View by lazy {
        findViewById(R.id.iv_report)
    }
    private val tvThrow: View by lazy {
        findViewById(R.id.tv_throw)
    }

    private val replyView: View by lazy {
        findViewById(R.id.tv_reply)
    }
    private val chatView: View by lazy {
        findViewById(R.id.tv_chat)
    }
    private val llTip: View by lazy {
        findViewById(R.id.ll_tip)
    }
    private val svSex: SexView by lazy {
        findViewById(R.id.sv_sex)
    }

    private val ivThumb: ImageView by lazy {
        findViewById(R.id.ic_thumb)
    }
    var loaded = false;
    val thumbImage: ImageView get() = ivThumb

    companion object {
        val DEFAULT_STATE:Int = 0
        fun getThumbImage(dialog: OpenBottleDialog): ImageView {
            return dialog.ivThumb
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_bottle
    }

    override fun onCreate() {
        reportView.setOnClickHandler(OpenBottleReportAction(this))
        ivThumb.setOnClickHandler(DriftThumbAction(this))
        tvThrow.setOnClickHandler(OpenBottleDismissAction(this))
        // bindUser runs before the anonymity check at the end, so an anonymous author's sex view
        // is first bound and then hidden.
        svSex.bindUser(drift.user, true)
        // Non-VIP users get the three-argument setUser and a visible tip row; VIP users get the
        // one-argument call and the tip row is hidden.
        if (UserCache.isVip()) {
            avatarView.setUser(drift.user)
            llTip.setHidden(true)
        } else {
            avatarView.setUser(drift.user, true, null)
            llTip.setVisible()
        }
        // A null or empty tag list hides the list; otherwise each onCreate sets a horizontal,
        // non-reversed LinearLayoutManager and a new BottleInfoAdapter on it.
        if (drift.tagList.isNullOrEmpty()) {
            rvInfo.setHidden(false)
        } else {
            val layoutManager = LinearLayoutManager(rvInfo.context, LinearLayoutManager.HORIZONTAL, false)
            rvInfo.layoutManager = layoutManager
            val adapter = BottleInfoAdapter(0)
            // The adapter gets a mutable copy of the tags, not the drift's own list.
            adapter.setData(drift.tagList?.toMutableList())
            rvInfo.adapter = adapter
            rvInfo.setVisible()
        }

        tvContent.text = drift.content
        replyView.setOnClickHandler(OpenCommentAction(this))
        // Only isAnonymous == true hides chat; false, null or a null user shows it and attaches
        // the chat action, which also receives chatView.
        if (drift.user?.isAnonymous == true) {
            chatView.setHidden(false)
        } else {
            chatView.setVisible()
            chatView.setOnClickHandler(ChatUserAction(this, chatView))
        }

        // Hides the sex view only when isAnonymous is true; false or null leaves it as bindUser
        // set it.
        drift.user?.isAnonymous?.let {
            if (it) {
                svSex.setHidden(false)
            }
        }
    }
}
