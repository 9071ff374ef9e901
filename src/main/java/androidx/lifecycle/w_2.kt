package androidx.lifecycle

import android.os.Build

class w_2(val model: String, val system: String) {
    companion object {
        @JvmStatic
        fun i(): w_2 = w_2(Build.MODEL, Build.VERSION.RELEASE)
    }
}
