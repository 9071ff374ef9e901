/*
 * Centred reminder popup filled from a RemindInfo. The title, content and ok label come from it,
 * and the title falls back to 提示 when null. The confirm button runs onConfirm and then b(). The
 * close icon, and the no button when noText is non-blank, both run onCancel if it is set and then
 * b().
 */
package com.ralvebex.base.view.dialog.remind

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.ralvebex.base.model.RemindInfo

@SuppressLint("ViewConstructor")
class RemindDialog(
    context: Context,
    val info: RemindInfo,
    val onCancel: (() -> Unit)?,
    val onConfirm: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remind
    }

    override fun i() {
        super.i()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = info.title ?: "提示"
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = info.content

        val tvYes = findViewById<TextView>(R.id.tv_yes)
        tvYes.text = info.okText
        tvYes.setOnClickHandler {
            onConfirm()
            b()
        }

        val ivDelete = findViewById<View>(R.id.iv_delete)
        // The close icon reuses onCancel, which may be null.
        ivDelete.setOnClickHandler {
            onCancel?.invoke()
            b()
        }


        val tvNo = findViewById<TextView>(R.id.tv_no)
        // The no button is shown, labelled and wired only when noText is non-blank. It calls
        // onCancel, the same as the close icon.
        if (!info.noText.isBlank()) {
            // ivDelete.setHidden(false) is applied only when the no button is shown; otherwise the
            // close icon keeps its layout state.
            ivDelete.setHidden(false)
            tvNo.setVisible()
            tvNo.text = info.noText
            tvNo.setOnClickHandler {
                onCancel?.invoke()
                b()
            }
        }


    }
}
