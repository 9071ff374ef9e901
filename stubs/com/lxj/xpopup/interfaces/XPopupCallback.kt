// working replacement for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

interface XPopupCallback {
    fun onCreated(popupView: BasePopupView) {}

    fun beforeShow(popupView: BasePopupView) {}

    fun onShow(popupView: BasePopupView) {}

    fun onDismiss(popupView: BasePopupView) {}
}
