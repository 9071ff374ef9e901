// working replacement for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * This stub adds itself straight to the activity's content view, behind a fixed dim colour, and
 * shows and dismisses at once, whereas XPopup animates the popup in and out.
 */
abstract class BasePopupView(context: Context?, private val implGravity: Int) : FrameLayout(context) {
    var b_4: PopupInfo? = null
    var popupInfo: PopupInfo?
        get() = b_4
        set(value) {
            b_4 = value
        }
    var b: PopupInfo?
        get() = b_4
        set(value) {
            b_4 = value
        }
    private var created = false
    private var showing = false

    init {
        setBackgroundColor(0x7F000000)
        setOnClickListener {
            if (b_4?.b != false) b()
        }
    }

    protected open fun getImplLayoutId(): Int = 0

    protected open fun i() {
        if (childCount == 0 && getImplLayoutId() != 0) {
            addImplView(LayoutInflater.from(context).inflate(getImplLayoutId(), this, false))
        }
    }

    protected open fun j() {}

    protected open fun onCreate() {}

    protected fun addImplView(impl: View) {
        val params = impl.layoutParams as? LayoutParams
            ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = implGravity
        impl.isClickable = true
        addView(impl, params)
    }

    fun l(): BasePopupView {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { l() }
            return this
        }
        val activity = findActivity(context)
        if (showing || activity == null) return this
        val info = b_4 ?: PopupInfo().also { b_4 = it }
        if (!created) {
            created = true
            i()
            j()
            onCreate()
            info.f?.onCreated(this)
        }
        info.f?.beforeShow(this)
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showing = true
        isFocusableInTouchMode = true
        requestFocus()
        info.f?.onShow(this)
        return this
    }

    fun show(): BasePopupView = l()

    fun b() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { b() }
            return
        }
        if (!showing) return
        showing = false
        (parent as? ViewGroup)?.removeView(this)
        b_4?.f?.onDismiss(this)
    }

    fun dismiss() = b()

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (showing && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP && b_4?.a != false) b()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
