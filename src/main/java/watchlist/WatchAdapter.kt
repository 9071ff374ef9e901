/*
 * Binds one row per watched user: the avatar, the nickname and a follow button that follows or
 * unfollows through the API. A successful toggle posts a UserWatchedEvent with the new state and
 * leaves the row itself unchanged; a failure shows a toast. Tapping the row opens PersonActivity
 * for that user.
 */
package watchlist

import android.widget.ImageView
import android.widget.TextView
import api.ApiClient
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.common.showToast
import app.event.UserWatchedEvent
import app.model.WatchRecord
import app.util.loadAvatar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.nick.NickText
import com.lanvetra.xin.view.home.index.person.PersonActivity
import org.greenrobot.eventbus.EventBus

/**
 * Implementing BRVAH's LoadMoreModule gives this adapter a load-more module.
 */
class WatchAdapter : BaseQuickAdapter<WatchRecord, BaseViewHolder>(R.layout.item_user_watch, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WatchRecord) {
        holder.getView<ImageView>(R.id.iv_head).loadAvatar(item.user?.avatar)
        NickText.refreshNick(holder.getView(R.id.tv_nick), item.user, false, 0)
        holder.getView<TextView>(R.id.tv_watch).apply {
            text = if (item.watched) "已关注" else "关注"
            setOnClickHandler {
                // Without a watchId, the tap does nothing.
                val watchId = item.watchId ?: return@setOnClickHandler
                // A watched user is unfollowed and an unwatched one followed.
                val request = if (item.watched) ApiClient.getInstance().cancelWatched(watchId) else ApiClient.getInstance().addWatched(watchId)
                // The event carries the flipped flag, so a tap on a watched row sends false once
                // the request succeeds.
                cachedRequest(request).subscribe({ EventBus.getDefault().post(UserWatchedEvent(watchId, !item.watched)) }, { showToast("操作失败") })
            }
        }
        // Rows without a user ignore taps.
        holder.itemView.setOnClickHandler { item.user?.let { PersonActivity.open(context, it) } }
    }
}
