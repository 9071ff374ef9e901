// wrapper handing on to the Android framework (WindowManager.LayoutParams' API 28 cutout mode under its obfuscated name)
package c0

import android.view.WindowManager

object a0_2 {
    @JvmStatic
    fun g(params: WindowManager.LayoutParams) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
