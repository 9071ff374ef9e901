/*
 * Shows a popup asking whether to go to the app market. The go and ignore views are found lazily
 * by function objects, and their clicks go to separate confirm and decline actions that receive
 * this dialog.
 */
package com.lanvetra.xin.custom.dialog

import dialog.actions.GoMarketConfirmClick
import dialog.actions.GoMarketDeclineClick
import dialog.actions.FindGoMarketGoView
import dialog.actions.FindGoMarketIgnoreView

import android.app.Activity

import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

import app.common.setOnClickHandler

class GoAppMarketDialog(activity: Activity) :
    CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_go_app_market
    }

    private val tvGo by lazy(FindGoMarketGoView(this))
    private val tvIgnore by lazy(FindGoMarketIgnoreView(this))

    override fun j() {
        tvGo.setOnClickHandler(GoMarketConfirmClick(this))
        tvIgnore.setOnClickHandler(GoMarketDeclineClick(this))
    }
}
