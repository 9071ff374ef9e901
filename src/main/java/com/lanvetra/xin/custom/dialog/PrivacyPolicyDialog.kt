/*
 * Shows a centered consent popup with later and agree buttons. It also turns the two bracketed
 * document titles in its body text into black, tappable spans. Each span gets a fixed code and the
 * constructor's callback, so a caller can tell the two titles apart by that code.
 */
package com.lanvetra.xin.custom.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import app.common.setOnClickHandler
import dialog.actions.ClickableSpanCallback
import dialog.actions.LaterClickListener
import dialog.actions.YesClickListener

@SuppressLint("ViewConstructor")
class PrivacyPolicyDialog(context: Context, val callback: ((Int) -> Unit)?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_privacy_policy

    override fun onCreate() {
        findViewById<View>(R.id.mLaterText).setOnClickHandler(LaterClickListener(this))
        findViewById<View>(R.id.mYesText).setOnClickHandler(YesClickListener(this))
        // 《用户协议》和《隐私条款》可点击
        findViewById<TextView>(R.id.mText).run {
            // The span offsets below count characters in this exact text: the first title with its
            // brackets runs from 6 to 12 (end exclusive) and the second from 13 to 19, so any
            // change to the wording means recounting them.
            val spannable = SpannableStringBuilder("请您认真阅读《用户协议》和《隐私条款》各个条款，如您同意，请点击“同意”开始接受我们的服务,为此我们特向您说明如下：")
            spannable.setSpan(ForegroundColorSpan(Color.BLACK), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Code 2 marks the first title and 3 the second; callback may be null and is passed on
            // as it is.
            spannable.setSpan(ClickableSpanCallback(2, callback), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(Color.BLACK), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ClickableSpanCallback(3, callback), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            text = spannable
            // Without LinkMovementMethod the TextView does not route taps to the clickable spans;
            // the transparent highlight hides the tint it would paint over a tapped span.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }
}
