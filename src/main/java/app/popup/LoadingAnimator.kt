/*
 * A PopupInfo whose inherited fields a and b are set to false as it is built.
 */
package app.popup

import com.lxj.xpopup.core.PopupInfo

class LoadingAnimator : PopupInfo() {
    init {
        a = false
        b = false
    }
}
