/*
 * Binds a user recommendation chat message to its item layout and turns a tap on its background
 * into a purchase prompt. layoutViews picks the background drawable from the info text, installs a
 * click handler keyed on the recommendation tag, then copies nick, info and recommend into their
 * text views. The tag "askVip" opens VipDialog and "askCoin" opens BuyCoinSheet, both given a
 * UserProfile2 built from the message sender; any other tag makes the tap do nothing. View lookups
 * are lazy and null-safe, so a null itemView turns every step into a no-op.
 */
package com.lanvetra.xin.config.message.viewholder

import android.view.View
import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import app.chat.dialogs.BuyCoinSheet
import app.chat.message.CustomOrderMessageBean
import app.common.setHidden
import app.common.setThrottledClick
import app.model.UserProfile2
import app.util.ActivityTracker
import app.util.parseXinKey
import app.util.showCenterPopup

class UserRecommendViewHolder(itemView: View?) : MessageBaseHolder<CustomOrderMessageBean>(itemView) {

    private val nickText by lazy { itemView?.findViewById<TextView>(R.id.tv_nick) }

    private val infoText by lazy { itemView?.findViewById<TextView>(R.id.tv_info) }

    private val recommendText by lazy { itemView?.findViewById<TextView>(R.id.tv_recommend) }

    private val clBack by lazy { itemView?.findViewById<View>(R.id.cl_back) }

    override fun getVariableLayout(): Int {
        return R.layout.item_im_user_recommend
    }

    override fun layoutViews(msg: CustomOrderMessageBean?, position: Int) {
        clBack?.setBackgroundResource(
            when {
                msg?.customData?.userRecommend?.info?.contains("会员") == true -> R.drawable.ui_chat_user_vip_back
                msg?.customData?.userRecommend?.info?.contains("青友币") == true -> R.drawable.ui_chat_user_coin_back
                else -> R.drawable.ui_chat_user_recommend_back
            }
        )
        // The handler closes over msg from this bind, so it acts on the message currently shown in
        // the row.
        clBack?.setThrottledClick {
            if (msg?.customData?.userRecommend?.tag == "askVip") {
                val context = ActivityTracker.currentActivity
                // With no tracked activity or no message, the tap is silently ignored.
                if (context != null && msg != null) {
                    val profile = UserProfile2()
                    // A missing userId becomes id 0L; otherwise parseXinKey converts it.
                    profile.id = msg.userId?.let { parseXinKey(it) } ?: 0L
                    // strip the storage host so only the relative avatar path is kept
                    profile.avatar = msg.faceUrl.replace("https://cos.example/", "")
                    profile.nick = msg.nickName
                    context.showCenterPopup(VipDialog(context, 1, profile), true)
                }
            } else if(msg?.customData?.userRecommend?.tag == "askCoin") {
                val context = ActivityTracker.currentActivity
                if (context != null && msg != null) {
                    val profile = UserProfile2()
                    profile.id = msg.userId?.let { parseXinKey(it) } ?: 0L
                    profile.avatar = msg.faceUrl.replace("https://cos.example/", "")
                    profile.nick = msg.nickName
                    BuyCoinSheet(context, profile).show()
                }
            }
        }

        msg?.let {
            nickText?.text = it.customData?.userRecommend?.nick
            infoText?.text = it.customData?.userRecommend?.info
            recommendText?.text = it.customData?.userRecommend?.recommend
            // Each field gets an explicit visibility in both branches, so the view's state follows
            // this message rather than whatever an earlier bind left; a null field goes through
            // setHidden(false) and a present one is made VISIBLE.
            if (it.customData?.userRecommend?.nick == null) {
                nickText?.setHidden(false)
            } else {
                nickText?.visibility = View.VISIBLE
            }
            if (it.customData?.userRecommend?.info == null) {
                infoText?.setHidden(false)
            } else {
                infoText?.visibility = View.VISIBLE
            }
            if (it.customData?.userRecommend?.recommend == null) {
                recommendText?.setHidden(false)
            } else {
                recommendText?.visibility = View.VISIBLE
            }
        }
    }

}
