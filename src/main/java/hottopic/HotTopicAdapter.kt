/*
 * Binds Topic items into hot-topic rows, showing name and image, and opens the topic feed on tap.
 */
package hottopic

import adapter.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.topic.FeedTopicActivity
import app.common.onClick
import app.model.Topic
import app.util.AppUtils

class HotTopicAdapter : BaseListAdapter<Any>(R.layout.item_hot_topic_list ) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are typed Any, so anything other than a Topic throws ClassCastException here.
        item as Topic
        helper.setText(R.id.tv_name, item.name)
        AppUtils.loadAvatar(helper.getView(R.id.iv_image), item.image)
        helper.itemView.onClick {
            FeedTopicActivity.Launcher.start(context, item)
        }
    }
}
