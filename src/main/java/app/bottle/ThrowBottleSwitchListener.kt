/*
 * Drives the throw dialog's anonymous switch through SwitchView.b_2. a() switches it off and
 * rebinds the avatar with false. b() switches it on with true only for VIP users; other users get
 * the switch forced off, the keyboard hidden and a delayed VipDialog.
 */
package app.bottle

import app.common.hideKeyboard
import app.prefs.UserCache
import app.util.ActivityTracker
import app.util.showCenterPopup
import ch.ielse.view.SwitchView
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import java.util.Timer
import java.util.TimerTask

class ThrowBottleSwitchListener(private val dialog: ThrowBottleDialog) : SwitchView.b_2 {

    override fun a() {
        dialog.run {
            ThrowBottleDialog.anonymousSwitchOf(this).setOpened(false)
            ThrowBottleDialog.avatarViewOf(this).bindUser(UserCache.get(), false, null)
        }
    }

    override fun b() {
        dialog.apply {
            // Both branches set the switch explicitly, so its final state follows VIP status
            // rather than the tap itself.
            if (UserCache.isVip()) {
                ThrowBottleDialog.anonymousSwitchOf(this).setOpened(true)
                ThrowBottleDialog.avatarViewOf(this).bindUser(UserCache.get(), true, null)
            } else {
                //非vip关闭键盘，打开VIP弹窗，并且把开关设为false
                hideKeyboard(ThrowBottleDialog.etContentOf(this))
                ThrowBottleDialog.anonymousSwitchOf(this).setOpened(false)

                // When no activity is tracked, the switch is still reset, but no popup appears.
                val activity = ActivityTracker.currentActivity
                if (activity != null) {
                    // The popup opens 500 ms later, after the keyboard is hidden. It uses the
                    // activity captured here, on the main thread.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // Cancelling inside run lets the Timer's thread end after this single
                            // task.
                            timer.cancel()
                            activity.runOnUiThread {
                                activity.showCenterPopup(
                                        VipDialog(activity, 14),
                                        true,
                                )
                            }
                        }
                    }, 500)
                }
            }
        }
    }
}
