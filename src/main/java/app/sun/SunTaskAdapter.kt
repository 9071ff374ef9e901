/*
 * Binds task rows with icon, title, info and a finished marker. It forwards row clicks through
 * TaskClickHandler to the optional onTaskClick callback.
 */
package app.sun

import android.widget.ImageView
import androidx.appcompat.widget.l_2
import app.common.setOnClickHandler
import app.image.setImage
import app.model.TaskItem
import ui.adapter.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

/** 任务列表 adapter。item 点击 -> 调用 [onTaskClick]。 */
class SunTaskAdapter :
    BaseListAdapter<TaskItem, BaseViewHolder>(R.layout.item_sun_task) {
    /**
     * The callback is read when a click happens, so it can be assigned after binding. While it is
     * null, clicks do nothing.
     */
    var onTaskClick: ((TaskItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        setImage(holder.getView(R.id.iv_icon), item.icon, false, false, null, 12)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_info, item.info)
        // Finished tasks show the red select drawable and unfinished ones the gray one.
        l_2.q(
            holder.getView<ImageView>(R.id.iv_finish),
            if (item.finish) R.drawable.ic_select_red else R.drawable.ic_select_gary
        )
        // A new handler is made on each bind so a reused row reports the task it currently shows.
        holder.itemView.setOnClickHandler(TaskClickHandler(this, item))
    }
}
