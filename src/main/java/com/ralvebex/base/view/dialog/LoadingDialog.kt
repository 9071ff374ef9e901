/*
 * Centred popup that shows a loading image spun by a rotate animation.
 */
package com.ralvebex.base.view.dialog

import android.content.Context
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

class LoadingDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_loading
    }

    override fun j() {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One full turn about the image centre every 2000 ms, repeated Int.MAX_VALUE times, so in
        // practice it keeps spinning.
        rotateAnimation.duration = 2000
        rotateAnimation.repeatCount = Int.MAX_VALUE
        val imageView: ImageView = findViewById<ImageView>(R.id.iv_load)
        imageView.animation = rotateAnimation
        rotateAnimation.start()
    }

}
