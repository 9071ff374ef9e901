/*
 * Shows a centered popup with the version's update introduction and no and yes buttons. Each
 * button is attached through setThrottledClick to a listener built around this dialog.
 */
package com.lanvetra.xin.custom.dialog

import android.annotation.SuppressLint
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.entry.flash.FlashActivity
import app.common.setThrottledClick
import app.model.UpdateInfo
import dialog.actions.RemindNoClickListener
import dialog.actions.RemindYesClickListener

@SuppressLint("ViewConstructor")
class UpdateAppRemindDialog(activity: FlashActivity?, val version: UpdateInfo) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_update_remind

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).text = version.updateIntro
        findViewById<TextView>(R.id.tv_no).setThrottledClick(RemindNoClickListener(this))
        findViewById<TextView>(R.id.tv_yes).setThrottledClick(RemindYesClickListener(this))
    }
}
