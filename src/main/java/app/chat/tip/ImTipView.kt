/*
 * Banner view for an incoming IM message. bind fills the avatar, nickname and a text preview from
 * a V2TIMMessage and wires the clicks. dispatchTouchEvent turns an upward swipe into a call to
 * onHide, which the owner supplies. The top padding equals the status bar height.
 */
package app.chat.tip

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.chat2.MessageText
import app.common.getStatusBarHeight
import app.common.loadImage
import app.common.logDebug
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.databinding.ViewImTipBinding
import com.amap.api.mapcore.util.v8_2
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.tencent.imsdk.v2.V2TIMMessage
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus

@SuppressLint("ViewConstructor")
class ImTipView(context: App) : ConstraintLayout(context, null, 0) {
    /**
     * Y of the last ACTION_DOWN in view coordinates, compared on ACTION_UP to detect an upward
     * swipe.
     */
    var startY = 0f
    private val binding: ViewImTipBinding
    /**
     * Called on an upward swipe; if it is left null, the swipe is still consumed.
     */
    var onHide: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_im_tip, this, false)
        addView(view)
        // Reports the first child that is missing from the inflated layout.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val clContent = ViewBindings.findChildViewById(view, R.id.cl_content) as ConstraintLayout?
            ?: throw missingView(R.id.cl_content)
        val ivAvatar = ViewBindings.findChildViewById(view, R.id.iv_avatar) as CircleImageView?
            ?: throw missingView(R.id.iv_avatar)
        val tvClose = ViewBindings.findChildViewById(view, R.id.tv_close) as TextView?
            ?: throw missingView(R.id.tv_close)
        val tvContent = ViewBindings.findChildViewById(view, R.id.tv_content) as TextView?
            ?: throw missingView(R.id.tv_content)
        val tvNick = ViewBindings.findChildViewById(view, R.id.tv_nick) as TextView?
            ?: throw missingView(R.id.tv_nick)
        binding = ViewImTipBinding(view as ConstraintLayout, clContent, ivAvatar, tvClose, tvContent, tvNick)
        setPadding(0, getStatusBarHeight(context), 0, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {

                    startY = ev.y
                    logDebug(this, "dev_i", "ACTION_DOWN${ev.y}")
                }

                MotionEvent.ACTION_UP -> {
                    logDebug(this, "dev_i", "ACTION_UP${ev.y}")
                    val value = startY - ev.y
                    if (value > 25f) {
                        startY = 0f
                        onHide?.invoke()
                        return true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The text element is read only for text messages; images, videos, voice and any other type
     * get fixed placeholder labels. A content click posts MessageText with the sender's userID on
     * the default EventBus. The close button calls v8_2.g with "notification.popup" and false.
     */
    fun bind(msg: V2TIMMessage) {
        binding.ivAvatar.loadImage(msg.faceUrl)
        binding.tvNick.text = msg.nickName
        binding.tvContent.text = when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> msg.textElem.text
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> "[视频]"
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> "[语音]"
            else -> "[发送了一条消息]"
        }

        binding.clContent.setThrottledClick {
            EventBus.getDefault().post(MessageText(msg.userID))
        }

        binding.tvClose.setOnClickHandler {
            v8_2.g("notification.popup", false)
        }
    }
}
