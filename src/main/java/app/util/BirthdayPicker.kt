/*
 * Builds a birthday picker. It computes a selected date and two year bounds, then copies them with
 * the listener, colours and sizes into an options object. The picker view is created from those
 * options and attached at most once. The chosen date and view reach callback through the
 * OnTimeSelectListener.
 */
package app.util

import android.content.Context
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
import com.lanvetra.xin.R
import java.util.Calendar
import ki.p_2

fun showBirthdayPicker(c: Context, time: String, callback: p_2) {
    val selectedDate = Calendar.getInstance()
    // A blank time selects today's date 22 years back. Otherwise characters 0–3, 5–6 and 8–9 are
    // read as year, month and day, so "1999-07-15" gives 1999, month index 6 (zero-based) and day
    // 15. Shorter or non-numeric input throws.
    if (time.isBlank()) {
        selectedDate.set(Calendar.YEAR, selectedDate[Calendar.YEAR] - 22)
    } else {
        val year = time.substring(0, 4)
        selectedDate[Calendar.YEAR] = year.toInt()
        val month = time.substring(5, 7)
        selectedDate[Calendar.MONTH] = month.toInt() - 1
        val day = time.substring(8, 10)
        selectedDate[Calendar.DAY_OF_MONTH] = day.toInt()
    }
    // Both bounds keep today's month and day. For a current year Y, the years span Y-60 to Y-18.
    val startDate = Calendar.getInstance()
    startDate[Calendar.YEAR] = startDate[Calendar.YEAR] - 60
    val endDate = Calendar.getInstance()
    endDate[Calendar.YEAR] = endDate[Calendar.YEAR] - 18

    // 打开时间选择器
    val timePickerListener = OnTimeSelectListener { date, v -> callback(date, v) }

    val colorAccent = c.resources.getColor(R.color.accent)
    val colorGrey = c.resources.getColor(R.color.text_light2)
    val colorBackground = c.resources.getColor(R.color.background)
    val colorDescription = c.resources.getColor(R.color.background_gray)

    val pickerOptions = r2.a_2()
    pickerOptions.g = c
    pickerOptions.a = timePickerListener
    pickerOptions.b = booleanArrayOf(true, true, true, false, false, false)
    pickerOptions.c = selectedDate
    pickerOptions.d = startDate
    pickerOptions.e = endDate
    pickerOptions.k = colorAccent
    pickerOptions.q = colorAccent
    pickerOptions.o = colorGrey
    pickerOptions.p = colorAccent
    pickerOptions.j = colorBackground
    pickerOptions.s = WheelView.a_2.WRAP
    pickerOptions.h = colorDescription
    pickerOptions.i = colorDescription
    pickerOptions.m = 14
    pickerOptions.n = 14
    pickerOptions.l = 14
    pickerOptions.r = 3f
    val pvTime: t2.a_2 = t2.c_2(pickerOptions)

    // 防止重复点击导致崩溃
    if (pvTime.c.parent == null) {
        if (!pvTime.h){
            pvTime.h = true
            pvTime.d.f.addView(pvTime.c)
            pvTime.b.startAnimation(pvTime.g)
            pvTime.c.requestFocus()
        }
    }

}
