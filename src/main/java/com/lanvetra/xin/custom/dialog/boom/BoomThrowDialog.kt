/*
 * Centered popup inflated from dialog_throw_boom. onCreate wires only mYesText, passing its clicks
 * to a ThrowClickAction that receives this dialog, and onAction stays public on the instance.
 */
package com.lanvetra.xin.custom.dialog.boom

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import boom.ThrowClickAction
import app.common.setOnClickHandler
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

@SuppressLint("ViewConstructor")
class BoomThrowDialog(
    context: Context,
    val onAction: BoomThrowAction
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_throw_boom
    }

    override fun onCreate() {
        findViewById<View>(R.id.mYesText).setOnClickHandler(ThrowClickAction(this))
    }

}
