/*
 * Shows a centered popup for throwing a drift bottle, with a text box prefilled from
 * defaultContent, the current user's avatar, an anonymous switch, tag and random-example buttons
 * and a horizontal row of CoinItem info. onCreate wires each control to an action class from
 * app.bottle that receives this dialog, and the companion accessors let such code reach the
 * private text box, switch and avatar. The info row shows infoList only when refreshInfo runs,
 * which happens once in onCreate, so a caller that replaces infoList must call refreshInfo to show
 * it.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottle.BottleInfoAdapter
import app.bottle.OpenDriftTagAction
import app.bottle.PushBottleAction
import app.bottle.ThrowBottleCloseAction
import app.bottle.ThrowBottleExampleAction
import app.bottle.ThrowBottleSwitchListener
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.model.CoinItem
import app.prefs.UserCache
import ch.ielse.view.SwitchView
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView

/**
 *
 * 扔漂流瓶框
 */

class ThrowBottleDialog(context: Context, val defaultContent: String?) : CenterPopupView(context) {

    private val avatarView: AvatarView by lazy { findViewById(R.id.av_avatar) }
    private val etContent: EditText by lazy { findViewById(R.id.et_content) }
    private val closeView: View by lazy { findViewById(R.id.iv_close) }
    private val tagView: View by lazy { findViewById(R.id.tv_tag) }
    private val tvThrow: View by lazy { findViewById(R.id.tv_throw) }
    private val tvRandom: View by lazy { findViewById(R.id.tv_random) }
    private val mAnonymousSwitch: SwitchView by lazy { findViewById(R.id.mAnonymousSwitch) }
    private val rvInfo: RecyclerView by lazy { findViewById(R.id.rv_info) }

    /**
     * Assigning a new list does not touch the row by itself; refreshInfo is what hands it to the
     * adapter.
     */
    var infoList: List<CoinItem> = ArrayList()
    private val infoAdapter = BottleInfoAdapter(0)

    companion object {
        fun etContentOf(dialog: ThrowBottleDialog): EditText = dialog.etContent

        fun anonymousSwitchOf(dialog: ThrowBottleDialog): SwitchView = dialog.mAnonymousSwitch

        fun avatarViewOf(dialog: ThrowBottleDialog): AvatarView = dialog.avatarView
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_throw_bottle
    }

    override fun onCreate() {
        defaultContent?.let { etContent.setText(defaultContent) }
        avatarView.setUserDefault(UserCache.get())
        closeView.setOnClickHandler(ThrowBottleCloseAction(this))
        tvRandom.setOnClickHandler(ThrowBottleExampleAction(this))
        rvInfo.layoutManager = LinearLayoutManager(rvInfo.context, LinearLayoutManager.HORIZONTAL, false)
        rvInfo.adapter = infoAdapter
        refreshInfo()
        // 标签
        tagView.setThrottledClick(OpenDriftTagAction(this))
        mAnonymousSwitch.setOnStateChangedListener(ThrowBottleSwitchListener(this))
        // Throw and tag taps are throttled, while close and random use the plain click handler.
        tvThrow.setThrottledClick(PushBottleAction(this))
    }

    /**
     * An empty list calls setHidden(false) and leaves the adapter's earlier items in place;
     * otherwise a fresh ArrayList copy goes to the adapter, so later changes to the list infoList
     * points at do not reach it, and the row is made visible.
     */
    fun refreshInfo() {
        rvInfo.apply {
            if (infoList.isEmpty()) setHidden(false)
            else {
                val newList = ArrayList<CoinItem>(infoList)
                this@ThrowBottleDialog.infoAdapter.setList(newList)
                setVisible()
            }
        }
    }
}
