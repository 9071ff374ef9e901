/*
 * Shows a tip popup inside a ZensaZoActivity: the given content string fills the text view and the
 * OK view's click goes to ZensaZoDismissClick with this dialog. It inflates the lucky-panel tip
 * layout.
 */
package com.lanvetra.xin.custom.dialog

import dialog.actions.ZensaZoDismissClick
import dialog.actions.FindZensaZoContentView
import dialog.actions.FindZensaZoOkView

import android.annotation.SuppressLint

import app.common.setOnClickHandler

import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity

@SuppressLint("ViewConstructor")
class ZensaZoTipDialog(context: ZensaZoActivity, val content: String) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lucky_panel_tip
    }

    /**
     * Both views are found by function objects handed to lazy, so each lookup runs once, when j
     * first touches it.
     */
    private val tvContent by lazy(FindZensaZoContentView(this))
    private val tvOk by lazy(FindZensaZoOkView(this))


    override fun j() {
        tvContent.text = content
        tvOk.setOnClickHandler(ZensaZoDismissClick(this))
    }
}
