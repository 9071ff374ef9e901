/*
 * Converts fixed toast dimensions into pixels for the context's display: 10dp corners, 14sp text,
 * and 24dp by 16dp padding.
 */
package style

import android.content.Context
import android.util.TypedValue

class ToastStyle(private val context: Context) {

    fun cornerRadius(): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)

    /**
     * Uses sp, so the text also scales with the user's font size setting.
     */
    fun textSize(): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)

    /**
     * toInt truncates, so 24dp at density 1.33 gives 31.92, stored as 31.
     */
    fun horizontalPadding(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()

    fun verticalPadding(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
}
