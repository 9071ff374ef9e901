/*
 * An image that follows a vertical finger drag and snaps back on release, calling the exit
 * listener when the drag went farther than a quarter of its height.
 */
package widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

class ExitImageView(context: Context) : AppCompatImageView(context) {
    private var exitListener: (() -> Unit)? = null
    private var downY = 0f

    fun setOnExitListener(listener: () -> Unit) {
        exitListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            // rawY is measured on the screen, so moving the view itself does not change the
            // measured distance.
            MotionEvent.ACTION_MOVE -> translationY = event.rawY - downY
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dragged = abs(event.rawY - downY)
                translationY = 0f
                // With height 800 the threshold is 200, so a 250-pixel drag up or down exits; the
                // dragged > 0 check also stops an exit when height is 0.
                if (dragged > height / 4f && dragged > 0f) exitListener?.invoke()
            }
        }
        // Always returns true, so this view receives the whole gesture after ACTION_DOWN.
        return true
    }
}
