/*
 * Turns the action code a tip rule supplies into the click handler for the ScreenMatchDialog tip,
 * opening a VIP popup, a coin sheet or an activity; the clicked view is ignored.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.view.View
import app.chat.dialogs.BuyCoinSheet
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity
import com.lanvetra.xin.view.home.mine.sun.SunActivity

class ScreenMatchClickListener(val action: Int, val dialog: ScreenMatchDialog) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Codes 1 and 2 need a context and leave the dialog up, codes 3 and 4 close it after
        // launching, and other codes do nothing.
        when (action) {
            1 -> {
                dialog.context?.let { AppUtils.showCenterPopup(it, VipDialog(dialog.context, 11), true) }
            }
            2 -> {
                dialog.context?.let { BuyCoinSheet(it, null).show() }
            }
            3 -> {
                SunActivity.Launcher.start(dialog.context)
                dialog.dismiss()
            }
            4 -> {
                ValvoNorActivity.Starter.start(dialog.context)
                dialog.dismiss()
            }
        }
    }
}
