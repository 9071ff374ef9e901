// working replacement for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView)
package t2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.contrarywind.view.WheelView
import provider.ItemProvider
import java.util.Calendar

/**
 * Builds its bar and wheels from views made in code, where TimePickerView inflates its own layout
 * resource.
 */
class c_2(options: r2.a_2) : a_2(options) {

    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    /**
     * These unit labels are fixed here, while TimePickerView takes its labels from setLabel.
     */
    private val labels = arrayOf("年", "月", "日", "时", "分", "秒")
    private val wheels = arrayOfNulls<WheelView>(6)
    private val firsts = IntArray(6)
    private val values = IntArray(6)
    private val start: Calendar
    private val end: Calendar

    init {
        val context = options.g
        if (options.f == null) options.f = findActivity(context)!!.findViewById(android.R.id.content)
        val density = context.resources.displayMetrics.density
        start = options.d ?: Calendar.getInstance().apply { set(1900, 0, 1, 0, 0, 0) }
        end = options.e ?: Calendar.getInstance().apply { set(2100, 11, 31, 23, 59, 59) }
        val selected = (options.c ?: Calendar.getInstance()).clone() as Calendar
        if (selected.before(start)) selected.timeInMillis = start.timeInMillis
        if (selected.after(end)) selected.timeInMillis = end.timeInMillis

        val root = FrameLayout(context)
        root.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.setBackgroundColor(0x60000000)
        root.isClickable = true
        // A tap outside always dismisses here, while TimePickerView lets setOutSideCancelable turn
        // this off.
        root.setOnClickListener { dismiss() }
        c = root

        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(options.i)
        content.isClickable = true
        root.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        b = content

        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.setBackgroundColor(options.h)
        content.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt()))
        val cancel = button(context, "取消", options, density)
        bar.addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        bar.addView(android.view.View(context), LinearLayout.LayoutParams(0, 1, 1f))
        val submit = button(context, "确定", options, density)
        bar.addView(submit, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))

        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setBackgroundColor(options.j)
        content.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        for (k in 0 until 6) {
            if (options.b.getOrNull(k) != true) continue
            val wheel = WheelView(context)
            wheel.setTextSize(options.m.toFloat())
            wheel.textColorOut = options.o
            wheel.textColorCenter = options.p
            wheel.dividerColor = options.q
            wheel.lineSpacingMultiplier = options.r
            wheel.dividerType = options.s
            wheel.label = labels[k]
            // Wheels never cycle here, while TimePickerView applies its cyclic setting.
            wheel.setCyclic(false)
            wheels[k] = wheel
            row.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        for (k in 0 until 6) values[k] = value(selected, k)
        refresh()
        for (k in 0 until 6) wheels[k]?.onItemSelected = { values[k] = firsts[k] + it; refresh() }

        cancel.setOnClickListener { dismiss() }
        submit.setOnClickListener {
            options.a?.onTimeSelect(read().time, it)
            dismiss()
        }

        g = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f).apply { duration = 300 }
    }

    private fun button(context: Context, text: String, options: r2.a_2, density: Float) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(options.k)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, options.l.toFloat())
        setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    private fun read(): Calendar {
        val cal = Calendar.getInstance()
        cal.clear()
        cal.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5])
        return cal
    }

    private fun refresh() {
        for (k in 0 until 6) {
            var lo = if (k == 1 || k == 2) 1 else 0
            var hi = when (k) {
                0 -> end.get(Calendar.YEAR)
                1 -> 12
                2 -> Calendar.getInstance().apply { clear(); set(values[0], values[1] - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
                3 -> 23
                else -> 59
            }
            if (k == 0) lo = start.get(Calendar.YEAR)
            if (k <= 2 && isPrefix(start, k)) lo = maxOf(lo, value(start, k))
            if (k <= 2 && isPrefix(end, k)) hi = minOf(hi, value(end, k))
            values[k] = values[k].coerceIn(lo, hi)
            val wheel = wheels[k] ?: continue
            val first = lo
            val size = hi - lo + 1
            if (firsts[k] != first || wheel.adapter?.count != size) {
                firsts[k] = first
                wheel.adapter = object : ItemProvider {
                    override fun getCount() = size
                    override fun getItem(index: Int): Any = first + index
                }
            }
            if (wheel.currentItem != values[k] - first) wheel.currentItem = values[k] - first
        }
    }

    private fun value(cal: Calendar, k: Int) = if (k == 1) cal.get(Calendar.MONTH) + 1 else cal.get(fields[k])

    private fun isPrefix(bound: Calendar, k: Int): Boolean {
        for (j in 0 until k) if (values[j] != value(bound, j)) return false
        return true
    }

}
