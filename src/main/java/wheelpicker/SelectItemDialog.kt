/*
 * Shows a bottom sheet with a wheel of the given strings, plus an optional title and unit label.
 * Confirming passes the wheel's current index and its string to success, then dismisses the sheet.
 */
package wheelpicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.ListAdapter
import app.common.setOnClickHandler
import com.contrarywind.view.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvetra.xin.R

/**
 * 选择列表项 dialog
 */
class SelectItemDialog(
    context: Context,
    private val list: List<String>,
    private val title: String?,
    private val defaultIndex: Int?,
    private val selectedItem: String?,
    private val unit: String?,
    private val success: (position: Int, item: String) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {


    private var confirmed = false

    @SuppressLint("InflateParams")
    val mView: View = LayoutInflater.from(context).inflate(R.layout.dialog_select_item, null, false)

    init {

        setContentView(mView)


        try {
            // Any failure here, such as the content view having no ViewGroup parent, is only
            // printed, and the dialog still opens.
            window?.setBackgroundDrawable(null)
            (mView.parent as ViewGroup).setBackgroundResource(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        title?.let { mView.findViewById<TextView>(R.id.tv_title).text = it }
        val wvItem = mView.findViewById<WheelView>(R.id.wv_item)
        // The wheel wraps around only when the list has more than five items.
        wvItem.setCyclic(list.size > 5)
        wvItem.adapter = ListAdapter(list)
        wvItem.setOnTouchListener(WheelTouchListener(this))

        // The start index is where selectedItem sits in the list, otherwise defaultIndex,
        // otherwise 0. For example, "b" in [a, b, c] gives 1, and an absent item with defaultIndex
        // 2 gives 2.
        val selectedIndex = selectedItem?.let { list.indexOf(it).takeIf { index -> index >= 0 } } ?: defaultIndex ?: 0
        // An out-of-range index, such as defaultIndex 5 for three items, leaves the wheel at its
        // own starting item.
        if (selectedIndex in list.indices)
            wvItem.currentItem = selectedIndex

        mView.findViewById<View>(R.id.tv_confirm).setOnClickHandler {
            val index = mView.findViewById<WheelView>(R.id.wv_item).currentItem
            val item = list[index]
            success.invoke(index, item)

            dismiss()
        }

        val unitView = mView.findViewById<TextView>(R.id.tv_unit)
        unitView.text = unit
        // the unit label is shown only when a unit is given
        if (unit == null)
            unitView.visibility = View.GONE
        else
            unitView.visibility = View.VISIBLE
    }

}
