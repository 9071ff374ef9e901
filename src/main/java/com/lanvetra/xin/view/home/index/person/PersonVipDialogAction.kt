/*
 * No-argument callback that builds a VipDialog for the held activity with argument 6 and shows it
 * through AppUtils.showCenterPopup.
 */
package com.lanvetra.xin.view.home.index.person

import com.lanvetra.xin.custom.dialog.vip.VipDialog
import app.util.AppUtils.Companion.showCenterPopup as showDialog

class PersonVipDialogAction(private val activity: PersonActivity) : () -> Unit {
    override fun invoke() {
        val dialog = VipDialog(activity, 6)
        showDialog(activity, dialog, true)
    }
}
