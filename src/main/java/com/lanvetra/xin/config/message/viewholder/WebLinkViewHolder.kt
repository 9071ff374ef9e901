/*
 * Binds a web link chat message (title, info, an optional image and a call-to-action label) and
 * opens the link in MyWebActivity when that label is tapped. layoutViews fills the views from
 * customData.webLink on each bind, and isWebUrl gates the tap so only absolute http or https URLs
 * that have a host are launched.
 */
package com.lanvetra.xin.config.message.viewholder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.common.MyWebActivity
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import app.chat.message.WebLinkMessage
import app.common.setHidden
import app.common.setThrottledClick
import app.common.setVisible
import app.util.ActivityTracker
import app.util.loadAvatar

class WebLinkViewHolder(itemView: View?) : MessageBaseHolder<WebLinkMessage>(itemView) {

    private val titleText by lazy { itemView?.findViewById<TextView>(R.id.tv_title) }
    private val infoText by lazy { itemView?.findViewById<TextView>(R.id.tv_info) }
    private val ivImage by lazy { itemView?.findViewById<ImageView>(R.id.iv_image) }
    private val goText by lazy { itemView?.findViewById<TextView>(R.id.tv_go) }
    private val defaultGoText by lazy { goText?.text }

    override fun getVariableLayout(): Int {
        return R.layout.item_im_web_link
    }

    override fun layoutViews(msg: WebLinkMessage?, position: Int) {
        msg?.let {
            titleText?.text = it.customData?.webLink?.title
            infoText?.text = it.customData?.webLink?.info
            it.customData?.webLink?.image.let {
                // A null image hides the image view; otherwise it is shown and loaded through
                // loadAvatar.
                if (it == null) ivImage?.setHidden(false)
                else {
                    ivImage?.setVisible()
                    ivImage?.loadAvatar(it)
                }
            }
            // When linkStr is null, the layout's original text is shown.
            goText?.text = it.customData?.webLink?.linkStr ?: defaultGoText
            goText?.setThrottledClick {
                // A missing linkUrl becomes an empty string, which has no scheme, so isWebUrl
                // rejects it and the tap does nothing.
                val linkUrl = msg.customData?.webLink?.linkUrl ?: ""
                if (isWebUrl(linkUrl)) {
                    // The page title falls back to an empty string when the link has no title.
                    MyWebActivity.WebLauncher.start(ActivityTracker.currentActivity, msg.customData?.webLink?.title ?: "", linkUrl)
                }
            }
        }
    }

    private fun isWebUrl(url: String): Boolean {
        val uri = Uri.parse(url.trim())
        val scheme = uri.scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }

}
