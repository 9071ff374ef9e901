// working replacement for the hjq Toast library (com.hjq.toast)
package com.hjq.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(text) }
            return
        }
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
    }
}
