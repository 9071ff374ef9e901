/*
 * Shows a centered popup with one prize's image and a confirm button whose handler receives this
 * dialog.
 */
package com.lanvetra.xin.custom.dialog.coin

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity

import app.common.setOnClickHandler

import app.model.PanelPrize
import app.util.loadAvatar

import coin.dialog.callbacks.PrizeCloseClick

/**
 *  奖品结果
 */
@SuppressLint("ViewConstructor")
class PrizeShowDialog(private val prize: PanelPrize, context: ZensaZoActivity) :
    CenterPopupView(context) {

    private val ivImage by lazy { findViewById<ImageView>(R.id.iv_image) } // 图片
    private val tvOk by lazy { findViewById<TextView>(R.id.tv_ok) } // 确定

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_show_prize
    }

    override fun onCreate() {
        // The prize is fixed at construction, so the image is set once here and nothing refreshes
        // it later.
        ivImage.loadAvatar(prize.image)

        // The confirm button is the popup's only input, and it gets its own handler object.
        tvOk.setOnClickHandler(PrizeCloseClick(this))
    }
}
