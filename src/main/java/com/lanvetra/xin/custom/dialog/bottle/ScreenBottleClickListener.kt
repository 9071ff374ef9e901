/*
 * Turns an action code into a click handler for a ScreenBottleDialog that opens a VIP popup, a
 * coin sheet or an activity.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.view.View
import app.chat.dialogs.BuyCoinSheet
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity
import com.lanvetra.xin.view.home.mine.sun.SunActivity

class ScreenBottleClickListener(val action: Int, val dialog: ScreenBottleDialog) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Codes 1 and 2 need a non-null context and keep the dialog open, codes 3 and 4 dismiss it
        // after starting their activity, and any other code does nothing.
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
