// working replacement for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.core

import com.lxj.xpopup.interfaces.XPopupCallback

open class PopupInfo {
    @JvmField
    var a: Boolean = true

    @JvmField
    var b: Boolean = true

    @JvmField
    var f: XPopupCallback? = null
}
