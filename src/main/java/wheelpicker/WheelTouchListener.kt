/*
 * Stops the bottom sheet from being dragged while a finger is down on the wheel, so wheel
 * scrolling is not taken as a sheet drag, and allows dragging again on release or cancel.
 */
package wheelpicker

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class WheelTouchListener(private val dialog: BottomSheetDialog) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dialog.behavior.isDraggable = false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dialog.behavior.isDraggable = true
        }
        // Returning false leaves the touch to the view's own handling.
        return false
    }

}
