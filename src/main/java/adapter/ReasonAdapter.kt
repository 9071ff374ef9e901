/*
 * Single-choice list of report reasons: a tap makes that row's text the selected reason, redraws
 * every row so only matching text looks selected, then tells the listener.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.xin.R

class ReasonAdapter : RecyclerView.Adapter<ReasonAdapter.Holder>() {
    private val reasons = mutableListOf<String>()

    /**
     * Starts empty, so no row is selected before the first tap; rows match by string equality, so
     * duplicate reasons highlight together.
     */
    var selectedReason: String = ""
        private set

    var onReasonSelectedListener: ((String) -> Unit)? = null

    /**
     * Alias of onReasonSelectedListener; setting either one replaces the same callback.
     */
    var onSelected: ((String) -> Unit)?
        get() = onReasonSelectedListener
        set(value) { onReasonSelectedListener = value }

    /**
     * Copies the given list, so later changes to the caller's list don't show; selectedReason is
     * kept even if the new data lacks it.
     */
    fun setData(list: List<String>) {
        reasons.clear()
        reasons.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_reason)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_reason, parent, false))

    override fun getItemCount() = reasons.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reason = reasons[position]
        holder.text.text = reason
        holder.text.isSelected = reason == selectedReason
        holder.text.setBackgroundResource(if (reason == selectedReason) R.drawable.ui_round_accent_20dp else R.drawable.ui_round_gray_20dp)
        holder.itemView.setOnClickListener {
            selectedReason = reason
            // A full refresh is needed because the row that was selected before must lose its
            // highlight too.
            notifyDataSetChanged()
            onReasonSelectedListener?.invoke(reason)
        }
    }
}
