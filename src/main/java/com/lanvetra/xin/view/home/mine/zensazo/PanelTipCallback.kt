/*
 * Stores the fetched tip text on the activity and shows it in a centered ZensaZoTipDialog; once
 * tipText is non-empty, later ivTip clicks show it without a request.
 */
package com.lanvetra.xin.view.home.mine.zensazo

import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.ZensaZoTipDialog

class PanelTipCallback(activity: ZensaZoActivity) : (String) -> Unit {
    private val activity = activity
    override fun invoke(text: String) {
        activity.tipText = text
        AppUtils.showCenterPopup(
            activity,
            ZensaZoTipDialog(activity, activity.tipText),
            true
        )
    }
}
