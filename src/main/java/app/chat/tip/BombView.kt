/*
 * Full-width view that inflates view_bomb_anim, binds its two Lottie animation views, and pads its
 * top by the status bar height so the content sits below the bar. setType uses the tip type's
 * ordinal to choose which of the two animations is visible.
 */
package app.chat.tip

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.common.getStatusBarHeight
import app.common.setHidden
import app.common.setVisible
import app.databinding.LottieDualBinding
import com.airbnb.lottie.LottieAnimationView
import com.lanvetra.xin.App
import com.lanvetra.xin.R

class BombView : ConstraintLayout {
    private val binding: LottieDualBinding

    /**
     * Binding fails fast: a missing lv_bomb or lv_thumb throws NullPointerException naming the
     * resource, instead of failing later when the view is used.
     */
    constructor(context: App) : super(context, null, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_bomb_anim, this, false)
        addView(view)
        // Reports the first child that is missing from the inflated layout.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val lvBomb = ViewBindings.findChildViewById(view, R.id.lv_bomb) as LottieAnimationView?
            ?: throw missingView(R.id.lv_bomb)
        val lvThumb = ViewBindings.findChildViewById(view, R.id.lv_thumb) as LottieAnimationView?
            ?: throw missingView(R.id.lv_thumb)
        binding = LottieDualBinding(view as ConstraintLayout, lvBomb, lvThumb)
        setPadding(0, getStatusBarHeight(context), 0, 0)
    }

    /**
     * Ordinal 0 shows firstAnimation and ordinal 1 shows secondAnimation, and each case calls
     * setHidden(false) on the other view. Any other ordinal leaves both views as they are.
     */
    fun setType(type: app.chat.action.FloatingTipHandler.TipType) {
        when (type.ordinal) {
            0 -> {
                binding.firstAnimation.setVisible()
                binding.secondAnimation.setHidden(false)
            }

            1 -> {
                binding.firstAnimation.setHidden(false)
                binding.secondAnimation.setVisible()
            }
        }
    }
}
