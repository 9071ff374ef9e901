/*
 * Centered popup inflated from dialog_boom_remind. The only click it wires is on mYesText, which
 * goes to a BoomRemindClickAction built around this dialog, and onAction stays public for code
 * holding the dialog.
 */
package com.lanvetra.xin.custom.dialog.boom

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import boom.BoomRemindClickAction
import app.common.setOnClickHandler
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.boom.BombWarningAction

@SuppressLint("ViewConstructor")
class BoomRemindDialog(
    activity: Activity,
    val onAction: BombWarningAction
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_boom_remind
    }

    override fun onCreate() {
        findViewById<View>(R.id.mYesText).setOnClickHandler(BoomRemindClickAction(this))
    }

}
