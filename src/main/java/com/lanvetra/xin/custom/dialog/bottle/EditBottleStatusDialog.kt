/*
 * Center popup that shows the drift inside a DriftComment: its content, a title picked by
 * ownership and anonymity, and a view shown only when the drift belongs to the current user. The
 * views come from lazy delegates whose initializer objects receive this dialog, so each view is
 * resolved on its first use inside onCreate.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.bottle.DeleteClickListener
import app.bottle.ContentLoadListener
import app.bottle.SelfDeleteClickListener
import app.bottle.SelfViewClickListener
import app.bottle.TitleLoadListener
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.DriftComment
import app.prefs.UserCache
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.feature.bottle.DriftRemindActivity

@SuppressLint("ViewConstructor")
class EditBottleStatusDialog constructor(activity: DriftRemindActivity, val drift: DriftComment) :
    CenterPopupView(activity) {
    private val tvContent: TextView by lazy(ContentLoadListener(this))
    private val tvTitle: TextView by lazy(TitleLoadListener(this))
    private val deleteView: View by lazy(DeleteClickListener(this))
    private val selfView: View by lazy(SelfViewClickListener(this))

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_bottle_status
    }

    override fun onCreate() {
        // A null inner drift sets the text to null.
        tvContent.text = drift.drift?.content

        // This local shadows the drift property with the inner drift for the rest of onCreate.
        val drift = drift.drift
        // A missing drift or userId becomes 0L, so a null drift takes the other-user branch unless
        // isSelf(0L) is true.
        if (UserCache.isSelf(drift?.userId ?: 0L)) {
            selfView.setVisible()
            // Only anonymous == 1 gives the anonymous title; 0, any other value or a null drift
            // gives the plain one.
            tvTitle.text = if (drift?.anonymous == 1) {
                "我的匿名漂流瓶"
            } else {
                "我的漂流瓶"
            }
        } else {
            selfView.setHidden(false)
            tvTitle.text = if (drift?.anonymous == 1) {
                "他人匿名漂流瓶"
            } else {
                "他人漂流瓶"
            }
        }
        // The delete handler is attached whichever branch ran, for own and others' drifts alike.
        deleteView.setOnClickHandler(SelfDeleteClickListener(this))
    }
}
