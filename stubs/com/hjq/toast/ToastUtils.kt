// working replacement for the hjq Toast library (com.hjq.toast)
package com.hjq.toast

object ToastUtils {
    @JvmStatic
    fun show(text: CharSequence?) {
        toast.ToastUtils.show(text)
    }
}
