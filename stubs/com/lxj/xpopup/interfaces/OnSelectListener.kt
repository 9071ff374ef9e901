// working replacement for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.interfaces

fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}
