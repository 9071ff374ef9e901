/*
 * Binds each Notice to a grid item with a background chosen by position, the poster's avatar and
 * nickname, a sex and constellation line, and the content text. Tapping the content opens a
 * one-entry popup whose action reports the notice. The popup is skipped when the notice belongs to
 * the current user. Load-more support comes from LoadMoreModule and is driven by the list
 * fragment.
 */
package play

import android.view.View
import androidx.appcompat.widget.l_2
import androidx.datastore.preferences.protobuf.k1_2
import app.chat.action.ReportItemAction
import app.common.setOnClickHandler
import app.common.showListPopup
import app.model.Notice
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText
import loadmore.LoadMoreModule
import ui.adapter.BaseListAdapter

/**
 * 广场适配器
 */
class PlayAdapter : BaseListAdapter<Notice, BaseViewHolder>(R.layout.item_user_play), LoadMoreModule {

    // item backgrounds, picked by position
    private val backgroundIds = k1_2.Q(k1_2.J(arrayOf(
        R.drawable.ui_play_back1,
        R.drawable.ui_play_back2,
        R.drawable.ui_play_back3,
        R.drawable.ui_play_back4,
        R.drawable.ui_play_back5,
        R.drawable.ui_play_back6,
        R.drawable.ui_play_back7,
    )))

    override fun convert(holder: BaseViewHolder, item: Notice) {

        val notice = item as Notice

        val backView = holder.getView<View>(R.id.v_back)
        // The background cycles through the seven drawables by layout position. For example,
        // position 9 gives 9 % 7 = 2, which picks the third drawable.
        l_2.p(backgroundIds[holder.layoutPosition.rem(7)], backView)

        val avatarView = holder.getView<AvatarView>(R.id.av_avatar)
        avatarView.setUserDefault(notice.user)

        val ntNick = holder.getView<NickText>(R.id.nt_nick)
        ntNick.refreshNick(notice.user, false, 6)

        holder.setText(
            R.id.tv_info,
            "${notice.user?.sex} ${notice.user?.constellation}"
        )

        holder.setText(R.id.tv_content, notice.content)

        holder.getView<View>(R.id.tv_content).setOnClickHandler {
            val context = this.context
            // isSelf != true also holds when user is null, so a notice with no user still offers
            // the report popup. A missing context suppresses it.
            if (notice.user?.isSelf != true && context != null)
                context.showListPopup(arrayOf(context.getString(R.string.text_report)), ReportItemAction(context, notice))
        }
    }
}
