// working replacement for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * In this stub the rows are plain centred TextViews built in code, and the checked row is marked
 * only by blue text, whereas XPopup's list shows a check mark beside that row.
 */
class BottomListPopupView(
    context: Context,
    private val title: CharSequence,
    private val data: Array<String>,
    private val checkedPosition: Int,
    private val selectListener: OnSelectListener?
) : BottomPopupView(context) {

    override fun i() {
        if (childCount > 0) return
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(Color.WHITE)
        list.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        if (title.isNotEmpty()) list.addView(row(title, Color.GRAY))
        data.forEachIndexed { position, text ->
            val item = row(text, if (position == checkedPosition) Color.BLUE else Color.BLACK)
            item.setOnClickListener {
                selectListener?.onSelect(position, text)
                b()
            }
            list.addView(item)
        }
        addImplView(list)
    }

    private fun row(text: CharSequence, color: Int): TextView {
        val row = TextView(context)
        val padding = (15 * resources.displayMetrics.density).toInt()
        row.text = text
        row.textSize = 15f
        row.setTextColor(color)
        row.gravity = Gravity.CENTER
        row.setPadding(padding, padding, padding, padding)
        return row
    }
}
