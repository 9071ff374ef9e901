// working replacement for XPopup (com.lxj.xpopup)
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * In this stub asBottomList accepts iconIds but ignores them, so rows show no icons, unlike
 * XPopup, which draws them.
 */
class XPopup private constructor() {
    class Builder(private val context: Context) {
        private val popupInfo = PopupInfo()

        fun setPopupCallback(callback: XPopupCallback?): Builder {
            popupInfo.f = callback
            return this
        }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.b_4 = popupInfo
            return popupView
        }

        fun asBottomList(
            title: CharSequence,
            data: Array<String>,
            iconIds: IntArray?,
            checkedPosition: Int,
            selectListener: OnSelectListener?
        ): BottomListPopupView {
            val popupView = BottomListPopupView(context, title, data, checkedPosition, selectListener)
            popupView.b_4 = popupInfo
            return popupView
        }
    }
}
