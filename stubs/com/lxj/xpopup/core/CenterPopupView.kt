// working replacement for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class CenterPopupView(context: Context?) : BasePopupView(context, Gravity.CENTER)
