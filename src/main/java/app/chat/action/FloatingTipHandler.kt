/*
 * Shows one reused BombView across the top of the current activity and removes it after a delay.
 * show adds the view and schedules a message whose what is this handler's hashCode. handleMessage
 * runs on the main looper, removes the view and clears isShowing. isShowing makes show ignore
 * calls until that dismissal.
 */
package app.chat.action

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.WindowManager
import app.chat.tip.BombView
import app.util.ActivityTracker
import com.lanvetra.xin.App

object FloatingTipHandler : Handler(Looper.getMainLooper()) {
    var view: BombView? = null
    var isShowing = false
    enum class TipType {
        Bomb, Thumb
    }

    fun show(type: TipType) {
        if (!isShowing) {
            if (view == null) {
                view = BombView(App.instance)
            }
            view?.setType(type)
            val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.format = PixelFormat.TRANSLUCENT
            // FLAG_NOT_TOUCH_MODAL lets touches outside the tip reach the activity below.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            params.packageName = App.instance.packageName
            params.gravity = Gravity.TOP

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Fix display cutout
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            try {
                val activity = ActivityTracker.currentActivity
                // With no live activity the view is not added, but the timer and isShowing are
                // still set, so handleMessage later clears the flag.
                if (activity != null && !activity.isFinishing) {
                    val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    wm.addView(view, params)
                }
                // For example, Bomb stays 1500 ms and Thumb 800 ms before handleMessage runs.
                sendEmptyMessageDelayed(hashCode(), when (type) {
                    TipType.Bomb -> 1500L
                    TipType.Thumb -> 800L
                })
                // This is reached only if addView and scheduling did not throw; on a caught
                // exception isShowing stays false.
                isShowing = true
            } catch (_: IllegalStateException) {
            } catch (_: WindowManager.BadTokenException) {
            }
        }
    }

    override fun handleMessage(msg: Message) {
        removeMessages(hashCode())
        if (isShowing) {
            try {
                val activity = ActivityTracker.currentActivity
                // The window manager comes from whichever activity is current at dismissal, and a
                // failed removal still clears isShowing.
                val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                view?.let {
                    wm?.removeViewImmediate(it)
                }
            } catch (_: IllegalArgumentException) {
            }
            isShowing = false
        }
    }
}
