/*
 * A ViewPager whose swiping can be switched off. When scrollable is false, both touch hooks return
 * false without reaching the parent, so drags are neither intercepted nor handled.
 */
package com.ralvebex.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ZViewpager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    var scrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollable) {
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: Exception) {
                false
            }
        } else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollable) {
            super.onTouchEvent(ev)
        } else false
    }
}
