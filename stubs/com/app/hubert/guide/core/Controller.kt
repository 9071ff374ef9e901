// working replacement for NewbieGuide (com.app.hubert.guide) Controller: shows the pages one by one over the activity's content, once per label
package com.app.hubert.guide.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.hubert.guide.listener.OnGuideChangedListener
import p2.a_2

/**
 * Pages sit on a plain dimmed layer over the activity content, and a non-null label is marked on
 * first show so that guide never shows again, whereas NewbieGuide cuts highlights around target
 * views and supports show counts.
 */
class Controller(private val activity: Activity, private val label: String?, private val pages: List<a_2>, private val listener: OnGuideChangedListener?) {
    private var index = -1
    private var overlay: FrameLayout? = null

    fun show() {
        val prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE)
        if (label != null && prefs.getBoolean(label, false)) return
        if (pages.isEmpty()) return
        label?.let { prefs.edit().putBoolean(it, true).apply() }
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val layer = FrameLayout(activity)
        layer.setBackgroundColor(Color.parseColor("#b3000000"))
        layer.isClickable = true
        root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layer
        listener?.onShowed(this)
        showPage(0)
    }

    fun showPage(position: Int) {
        val layer = overlay ?: return
        if (position >= pages.size) { remove(); return }
        index = position
        layer.removeAllViews()
        val page = pages[position]
        layer.setOnClickListener(if (page.b) View.OnClickListener { showPage(index + 1) } else null)
        if (page.c != 0) {
            val view = LayoutInflater.from(activity).inflate(page.c, layer, false)
            layer.addView(view)
            page.d?.forEach { id -> view.findViewById<View>(id)?.setOnClickListener { showPage(index + 1) } }
            page.e?.onLayoutInflated(view, this)
        }
    }

    fun remove() {
        val layer = overlay ?: return
        (layer.parent as? ViewGroup)?.removeView(layer)
        overlay = null
        listener?.onRemoved(this)
    }

    fun isShowing(): Boolean = overlay != null
}
