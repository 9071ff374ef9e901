package app.im

import a3.b_2
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.chat.action.MessageTipHandler
import app.chat.action.NotificationHelper
import app.chat.action.SimpleTipHandler
import app.chat.action.TipHideCallback
import app.chat.tip.ImTipView
import app.chat.tip.TopTipView
import app.chat2.ChatRevokeEvent
import app.common.logDebug
import app.model.NotifyInfo
import app.util.ActivityTracker
import c0.a0_2
import c0.m_2
import com.amap.api.mapcore.util.v8_2
import com.google.gson.Gson
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.view.entry.flash.FlashActivity
import com.lanvetra.xin.view.home.HomeActivity
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import org.greenrobot.eventbus.EventBus
import pj.c_2

/**
 * Messages from "xin_103" are treated as notices and own messages are skipped. Other text, image,
 * sound and video messages end in either a top popup or a system notification.
 */
class ChatMessageListener : V2TIMAdvancedMsgListener() {

    //新消息已读
    override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
        // Null receipt lists are dropped instead of being passed on.
        if (receiptList != null)
            EventBus.getDefault().post(receiptList)
    }

    //消息已撤回（有关消息撤回）
    override fun onRecvMessageRevoked(msgID: String?) {
        if (msgID != null) {
            EventBus.getDefault().post(ChatRevokeEvent(msgID))
        }
    }

    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        if (msg == null) return
        val sender = msg.sender
        // Every message from this sender returns at the end of this branch, so it never reaches
        // the chat popup path, even when its custom data is blank.
        if (sender == "xin_103") {//收到了通知消息
            // With null or blank cloudCustomData nothing happens, not even a tip.
            if (msg.cloudCustomData != null && !msg.cloudCustomData.isBlank()) {
                val notifyInfo =
                    Gson().fromJson(msg.cloudCustomData, NotifyInfo::class.java)
                val eventBus = c_2.b()
                // 作为粘性事件保存后再发送
                synchronized(eventBus.c) {
                    // The key is the class, so each new NotifyInfo replaces the one stored before
                    // it.
                    eventBus.c.put(notifyInfo.javaClass, notifyInfo)
                }
                eventBus.e(notifyInfo)
                if (notifyInfo.showTip) {
                    val handler = SimpleTipHandler.handler
                    // If a tip is already showing, only its text is replaced. No second view is
                    // added and the hide timer is not restarted.
                    if (!SimpleTipHandler.isShowing) {
                        if (SimpleTipHandler.tipView == null) {
                            SimpleTipHandler.tipView = TopTipView(App.instance)
                        }
                        val tipView = SimpleTipHandler.tipView
                        if (tipView != null) {
                            (tipView.binding.view as TextView).text = msg.textElem?.text ?: "有一个通知"
                        }
                        val params = WindowManager.LayoutParams()
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT
                        params.width = WindowManager.LayoutParams.MATCH_PARENT
                        params.format = PixelFormat.TRANSLUCENT
                        params.windowAnimations = R.style.topInOut
                        // FLAG_NOT_TOUCH_MODAL lets touches outside the tip reach the window
                        // underneath.
                        params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        params.packageName = App.instance.packageName
                        params.gravity = Gravity.TOP
                        // Only applied on Android P (API 28) and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            a0_2.g(params)
                        }
                        try {
                            // If addView throws, isShowing stays false because it is set after the
                            // call. The next notice then tries again.
                            val activity = ActivityTracker.topActivity
                            if (activity != null && !activity.isFinishing) {
                                val windowManager =
                                    activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                windowManager.addView(SimpleTipHandler.tipView, params)
                            }
                            // The hide message is sent 2000 ms out, using handler.hashCode() as
                            // its what value.
                            handler.sendEmptyMessageDelayed(handler.hashCode(), 2000L)
                            SimpleTipHandler.isShowing = true
                        } catch (e: IllegalStateException) {
                        } catch (e: WindowManager.BadTokenException) {
                        }
                    } else {
                        val tipView = SimpleTipHandler.tipView
                        if (tipView != null) {
                            (tipView.binding.view as TextView).text = msg.textElem?.text ?: "一个新的通知"
                        }
                    }
                }
            }
            return
        }
        // This skips messages this account sent itself.
        if (msg.isSelf) {
            logDebug(this, "dev_i", "自己的消息")
            return
        }
        // Only these four element types lead to a popup or notification. Any other type produces
        // nothing.
        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
            || msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
            || msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND
            || msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO
        ) {
            val message = when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> "[语音]"
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> "[视频]"
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> msg.textElem.text
                else -> "[一条消息]"
            }

            val applicationContext = App.instance
            // In the foreground the message becomes a system notification. In the background it
            // becomes the overlay popup below.
            if (NotificationHelper.isAppInForeground(applicationContext)) {
                //如果app在前台
                b_2.f()
                handleForegroundPush(applicationContext, message, sender)
            } else {

                // Messages from silentSender produce neither a popup nor the b_2.f() call.
                if (NotificationHelper.silentSender != msg.sender) {
                    // The "notification.popup" preference is read only once and cached in v8_2.g.
                    // It defaults to true, and is also true when v8_2.e is null.
                    if (v8_2.g == null) {
                        val preferences = v8_2.e
                        v8_2.g = preferences?.getBoolean("notification.popup", true) ?: true
                    }
                    if (v8_2.g!!) {
                        val handler = MessageTipHandler.handler
                        if (!MessageTipHandler.isShowing) {
                            if (MessageTipHandler.tipView == null) {
                                val tipView = ImTipView(App.instance)
                                tipView.onHide = TipHideCallback
                                MessageTipHandler.tipView = tipView
                            }
                            MessageTipHandler.tipView?.bind(msg)
                            val params = WindowManager.LayoutParams()
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT
                            params.width = WindowManager.LayoutParams.MATCH_PARENT
                            params.format = PixelFormat.TRANSLUCENT
                            params.windowAnimations = R.style.topInOut
                            params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            params.packageName = App.instance.packageName
                            params.gravity = Gravity.TOP
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                a0_2.g(params)
                            }
                            try {
                                val activity = ActivityTracker.topActivity
                                if (activity != null && !activity.isFinishing) {
                                    val windowManager =
                                        activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                    windowManager.addView(MessageTipHandler.tipView, params)
                                }
                                // The chat popup stays 2500 ms, longer than the 2000 ms notice
                                // tip.
                                handler.sendEmptyMessageDelayed(handler.hashCode(), 2500L)
                                MessageTipHandler.isShowing = true
                            } catch (e: IllegalStateException) {
                            } catch (e: WindowManager.BadTokenException) {
                            }
                        } else {
                            // While a popup is showing, the newer message is bound into the same
                            // view, and its hide timer is not extended.
                            MessageTipHandler.tipView?.bind(msg)
                        }
                    }
                    // This runs whether or not the popup was enabled or shown.
                    b_2.f()
                }
            }
        }
    }

    private fun handleForegroundPush(context: Context, content: String, sender: String) {
        if (NotificationHelper.silentSender == sender || !NotificationHelper.isAppInForeground(context)) {
            return
        }
        val isGroupedMessage = NotificationHelper.silentSender == sender

        val isHomeActive = HomeActivity.isActive

        // A tap opens HomeActivity when it is active, otherwise FlashActivity.
        val intent = Intent(
            context, if (isHomeActive) {
                HomeActivity::class.java
            } else
                FlashActivity::class.java
        )

        val channelId =
            if (isGroupedMessage) context.getString(R.string.notification_channel_silent) else context.getString(
                R.string.notification_channel_normal
            )
        val builder = m_2(context, channelId)
        val template = builder.v
        template.icon = R.mipmap.ic_launcher
        builder.d("您收到了一条消息")
        template.`when` = System.currentTimeMillis()
        builder.e(Notification.FLAG_AUTO_CANCEL, true)
        builder.v.defaults = Notification.DEFAULT_ALL
        builder.v.flags = builder.v.flags or Notification.FLAG_SHOW_LIGHTS
        // With request code 0 and FLAG_UPDATE_CURRENT, all these notifications share one
        // PendingIntent, and each new one updates it. The mutability flag is required from API 31.
        builder.g = PendingIntent.getActivity(
            context, 0,
            intent, PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = builder.a()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is seconds truncated to Int, so two messages within the same second replace each
        // other. For example, 12_345_678 ms gives id 12_345.
        val id = (System.currentTimeMillis() / 1000).toInt()
        notificationManager.notify(
            id,
            notification
        )

        if (isGroupedMessage) {
            notificationManager.cancel(id)
        }
    }
}
