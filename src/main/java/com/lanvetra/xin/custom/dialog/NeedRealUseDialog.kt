/*
 * Shows a popup telling the user that verification is required, with the reason chosen from the
 * cached needRealUse value. Its two buttons go to RealUseGateClick, which receives this dialog,
 * and to the shared OpenValvoNorClick.
 */
package com.lanvetra.xin.custom.dialog

import dialog.actions.RealUseGateClick
import dialog.actions.OpenValvoNorClick

import android.content.Context
import android.widget.TextView

import app.common.setOnClickHandler
import app.prefs.UserCache

import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

class NeedRealUseDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_need_real_use

    private val tvContent: TextView by lazy { findViewById(R.id.tv_content) }

    private val tvReal: TextView by lazy { findViewById(R.id.tv_real) }

    private val tvRefresh: TextView by lazy { findViewById(R.id.tv_refresh) }

    override fun j() {
        tvRefresh.setOnClickHandler(RealUseGateClick(this))
        tvReal.setOnClickHandler(OpenValvoNorClick)
        // A value of 1 shows the too-many-violations message and 2 shows the device-risk message.
        // Any other value, or no cached user, keeps the layout's own text.
        if (UserCache.get()?.needRealUse == 1) {
            tvContent.text = "你的违规值过高，需要认证后方可使用"
        }
        if (UserCache.get()?.needRealUse == 2) {
            tvContent.text = "你的设备账号可能存在风险，需要认证后使用"
        }
    }

}
