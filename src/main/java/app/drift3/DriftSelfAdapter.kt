/*
 * Binds one Drift per row: content, tag strip, relative time, skin image, thumb and reply counts,
 * and click handlers. Each handler is a small action object that holds the adapter and the bound
 * Drift, so it acts on the item bound at that time. The more menu also gets the view holder, which
 * the like action later reads for its position.
 */
package app.drift3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.l_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottle.BottleInfoAdapter
import app.common.formatRelativeTime
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.model.Drift
import app.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import adapter.BaseListAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class DriftSelfAdapter : BaseListAdapter<Drift>(R.layout.item_self_drift), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Drift) {
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.text = item.content
        tvContent.setThrottledClick(BindContentAction(tvContent, item))

        val rvTag = holder.getView<RecyclerView>(R.id.rv_tag)
        // A null or empty tag list takes the setHidden branch; otherwise a new horizontal
        // BottleInfoAdapter is built on every bind.
        if (item.tagList.isNullOrEmpty()) {
            rvTag.setHidden(false)
        } else {
           rvTag.layoutManager = LinearLayoutManager(rvTag.context, LinearLayoutManager.HORIZONTAL, false)
           val tagAdapter = BottleInfoAdapter(0)
            tagAdapter.setData(item.tagList?.toMutableList())
            rvTag.adapter = tagAdapter
            rvTag.setVisible()
        }

        holder.getView<TextView>(R.id.tv_time).text = formatRelativeTime(item.createTime) + " 发布"

        val ivSkin = holder.getView<ImageView>(R.id.iv_skin)
        if (item.skin.isNullOrBlank()) {
            l_2.q(ivSkin, R.drawable.ic_drift_bottle_empty)
        } else {
            AppUtils.loadAvatar(ivSkin, item.skin)
        }
        val tvThumb = holder.getView<TextView>(R.id.tv_thumb)
        // Null thumb and reply counts display as 0.
        tvThumb.text = "${item.thumbNum ?: 0}"
        holder.getView<View>(R.id.ll_thumb).setThrottledClick(BindThumbAction(this, item))
        val tvComment = holder.getView<TextView>(R.id.tv_comment)
        tvComment.text = "${item.replyNum ?: 0}"
        holder.getView<View>(R.id.ll_comment).setThrottledClick(OpenRemindAction(this, item))

        val tvSkin = holder.getView<View>(R.id.tv_skin)

        // tvSkin is shown only for status -1, the value UpdateStatusAction writes in the response
        // handler of the skinBottle request.
        if (item.status != null && item.status == -1) {
            tvSkin.setVisible()
        } else {
            tvSkin.setHidden(false)
        }

        // This handler is the only one that takes the holder, because the like action it builds
        // reads layoutPosition.
        holder.getView<View>(R.id.iv_more).setOnClickHandler(MoreClickAction(this, item, holder))
    }

}
