/*
 * Shows a kite's description and its user's avatar in a centred popup, and routes the report
 * button to OpenKiteReportAction. Only a KiteSquareActivity can host it, since the constructor
 * takes that type rather than a plain Context.
 */
package com.lanvetra.xin.custom.dialog

import dialog.actions.OpenKiteReportAction

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import app.common.setOnClickHandler
import app.model.LocationInfo2

import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.view.home.feature.kite.list.KiteSquareActivity

/**
 * The class lacks the standard view constructors, so lint's view-constructor warning is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class KiteDialog(context: KiteSquareActivity, val kite: LocationInfo2) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_kite
    }

    override fun j() {
        val tvKite =  findViewById<TextView>(R.id.tv_kite)
        tvKite.text = kite.describe

        val avHead =  findViewById<AvatarView>(R.id.av_head)
        avHead.setUser(kite.user, false, null)

        findViewById<View>(R.id.tv_report).setOnClickHandler(OpenKiteReportAction(this))
    }

}
