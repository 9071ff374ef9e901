/*
 * Shows a popup for editing the remark tied to remarkId, prefilled with the stored remark, and
 * hands the confirm click to ConfirmRemarkClick.
 */
package com.lanvetra.xin.custom.dialog

import app.status.StatusUpdater

import dialog.actions.ConfirmRemarkClick

import android.content.Context
import android.view.View
import android.widget.TextView

import app.common.setOnClickHandler

import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

class EditNickRemarkDialog(
    context: Context,
    val remarkId: Long
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_edit_nick_remark

    override fun j() {
        val etContent = findViewById<TextView>(R.id.et_content)

        // The first entry in the cached remark list with a matching remarkId supplies the text. A
        // missing list or no match gives null.
        val remarkTest =
            StatusUpdater.nickRemarks?.list?.firstOrNull { it.remarkId == remarkId }?.remark

        // The field keeps its layout text when the remark is null or empty.
        if (!remarkTest.isNullOrEmpty()) etContent.text = remarkTest

        findViewById<View>(R.id.tv_confirm).setOnClickHandler(ConfirmRemarkClick(this))
    }
}
