/*
 * Center popup that shows a TextNotice's title and content and passes OK clicks to a handler given
 * this dialog; its views are found by id lazily, after the dialog_drift_form layout exists.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import app.bottle.OkClickListener
import app.common.setOnClickHandler
import app.model.TextNotice
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

@SuppressLint("ViewConstructor")
class FormBottleDialog(context: Context, val driftForm: TextNotice) :
    CenterPopupView(context) {
    private val tvTitle: TextView by lazy {
        findViewById(R.id.tv_title)
    }
    private val tvTip: TextView by lazy {
        findViewById(R.id.tv_tip)
    }
    private val tvOk: TextView by lazy {
        findViewById(R.id.tv_ok)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_drift_form
    }

    override fun onCreate() {
        // A null title or content leaves the layout's own text in place instead of clearing it.
        driftForm.title?.let { tvTitle.text = it }
        driftForm.content?.let { tvTip.text = it }
        tvOk.setOnClickHandler(OkClickListener(this))
    }
}
