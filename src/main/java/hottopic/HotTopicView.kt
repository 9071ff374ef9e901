/*
 * Horizontal strip of hot topics. It inflates its layout, attaches an adapter made by
 * HotTopicAdapterFactory to a sideways RecyclerView, and loads topics straight away. Both load
 * paths, cached topics or the network, end in the same listener, which hands the list to the
 * adapter.
 */
package hottopic

import app.chat.action.AppConfig
import app.chat.action.FriendListCallback
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import api.ApiClient
import com.lanvetra.xin.R
import app.common.subscribe
import app.model.Topic

class HotTopicView(context: Context) : FrameLayout(context, null, 0) {
    private val mAdapter by androidx.appcompat.widget.l_2.j(HotTopicAdapterFactory)

    init {
        // Inflated with attachToRoot false and then added, so the layout root becomes this frame's
        // only child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_hot_topic_list,this,false)
        addView(view)
        // If rv_topic is missing, construction fails and the message names the resource.
        val rvTopic = ViewBindings.findChildViewById(view, R.id.rv_topic) as RecyclerView?
        if (rvTopic == null) {
            val resourceName = view.resources.getResourceName(R.id.rv_topic)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        view as ConstraintLayout
        rvTopic.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        rvTopic.adapter = mAdapter
        // Loading runs inside init, so every new view starts a load.
        loadHotTopics()
    }

    fun loadHotTopics() {
        val listener: (List<Topic>) -> Unit = { feeds ->
            mAdapter.setData(feeds)
        }
        // Use the cached topics when there are any, otherwise fetch them
        if (AppConfig.hotTopics.isNotEmpty()) {
            // When hotTopics is not empty no network request is made.
            AppConfig.getHotTopics(6, listener)
        } else {
            // Network path: FriendListCallback wraps the same listener that the cached path uses.
            ApiClient.getInstance().getHotFeedTopic()
                .subscribe(null, FriendListCallback(listener))
        }
    }
}
