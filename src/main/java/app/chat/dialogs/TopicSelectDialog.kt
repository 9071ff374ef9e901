/*
 * A bottom-sheet picker for a feed topic. It shows recommended topic chips while the search field
 * is empty and server search results while text is entered. Chips, the clear button and typing all
 * change topicInput, so the same TextWatcher decides which view is shown. A tapped result goes to
 * onTopicSelected and the sheet closes, and the create button is handed to CreateTopicLambda.
 */
package app.chat.dialogs

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import ui.adapter.BaseListAdapter
import app.chat.action.AppConfig
import app.chat.action.BlackListCallback
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.common.subscribe
import app.model.Topic
import app.common.dpToPx
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nex3z.flowlayout.FlowLayout
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import com.lanvetra.xin.view.home.dynamic.publish.TopicSelectListener

class TopicSelectDialog(
        context: FeedPublishActivity,
        val onTopicSelected: TopicSelectListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {
    /**
     * The layout is inflated without a parent, so layout params on its root in the XML are not
     * applied.
     */
    @SuppressLint("InflateParams")
    private val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_feed_topic, null, false)
    private var clearButton: ImageView? = null
    var topicInput: EditText? = null
    private var flowLayout: FlowLayout? = null
    private var topicList: RecyclerView? = null
    private val adapter by lazy { TopicAdapter() }
    private var hotLayout: LinearLayout? = null
    private var createButton: TextView? = null

    init {
        setContentView(contentView)
        // Remove the default window and sheet backgrounds
        try {
            // The cast on the next line throws if contentView's parent is null or not a ViewGroup.
            // The catch logs it, and construction goes on with the default backgrounds.
            window?.setBackgroundDrawable(null)
            (contentView.parent as ViewGroup).setBackgroundResource(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<View>(R.id.iv_back)?.apply {
            setOnClickHandler {
                dismiss()
            }
        }

        findViewById<TextView>(R.id.tv_title)?.apply {
            text = "选择话题"
        }
        clearButton = findViewById(R.id.iv_delete)
        topicInput = findViewById(R.id.et_topic)
        flowLayout = findViewById(R.id.flow_topic)
        topicList = findViewById(R.id.rv_topic)
        hotLayout = findViewById(R.id.ll_hot)
        createButton = findViewById(R.id.tv_create)

        // Spacing is set before any chip is added. rowSpacing takes a float and childSpacing an
        // int pixel value.
        flowLayout?.let {
            it.rowSpacing = dpToPx(12, it.context).toFloat()
            it.childSpacing = dpToPx(10, it.context)
            // Each call appends one TextView chip per topic after the existing children and never
            // removes earlier ones.
            val showTopics: (List<Topic>) -> Unit = { topics ->
                topics.forEach { topic ->
                    it.addView(TextView(context).apply {
                        text = topic.name
                        // setText fires the TextWatcher below, so tapping a chip also starts a
                        // search for that name.
                        setOnClickHandler {
                            // Replaces the current text with this chip's name.
                            topicInput!!.setText(topic.name)
                        }
                    })
                }
            }
            // Loaded once and cached in recommendTopics (BlackListCallback); both paths render through showTopics.
            if (AppConfig.recommendTopics.isEmpty())
                subscribe(ApiClient.getInstance().getRecommendFeedTopic(), serverCallback = BlackListCallback(showTopics))
            else
                AppConfig.getRecommendTopics(10, showTopics)
        }

        // Clearing the text also runs the watcher, which switches back to the hot-topic view.
        clearButton?.setOnClickHandler {
            topicInput!!.text.clear()
        }
        topicInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the field rather than s and trims it, so whitespace-only input counts as
                // blank: "  " takes the empty branch.
                val input = topicInput?.text?.toString()?.trim()
                val hotLayout = hotLayout
                val topicList = topicList
                // Empty state: the hot layout is shown, the results are cleared, and the result
                // list and create button go through setHidden.
                if (input.isNullOrBlank()) {
                    hotLayout?.setVisible()
                    adapter.setNewData(mutableListOf())
                    topicList?.setHidden(true)
                    createButton?.setHidden(false)
                } else {
                    topicList?.setVisible()
                    hotLayout?.setHidden(false)
                    // A request is sent for every non-blank change. The input captured here tells
                    // which query a reply belongs to.
                    subscribe(ApiClient.getInstance().searchFeedTopic(input), serverCallback = { topics ->
                        if (input == topicInput?.text?.toString()?.trim()) {
                            // Reached only while the field still holds the same trimmed query.
                            // After typing "ab" and then "abc", a late reply for "ab" is dropped.
                            adapter.setNewData(topics.toMutableList())
                            // setVisible is called on the create button only when no result name
                            // equals the input exactly. Input "cat" with results ["cats"] shows
                            // it; with ["cat"] it goes to setHidden.
                            if (topics.any { input == it.name }) {
                                createButton?.setHidden(false)
                            } else {
                                createButton?.setVisible()
                            }
                        }
                    })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        topicList?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = this@TopicSelectDialog.adapter
            // Tapping a search result reports it through onTopicSelected and then dismisses the
            // sheet.
            this@TopicSelectDialog.adapter.onTopicClick = {
                onTopicSelected.invoke(it)
                dismiss()
            }
        }
        // Creates the typed topic on the server (credit above 100), then reports it and closes.
        createButton?.setThrottledClick(CreateTopicLambda(this))
    }

    /**
     * Shows each Topic's name in a row. A row tap passes the item to onTopicClick and is ignored
     * while that is null.
     */
    class TopicAdapter : BaseListAdapter<Topic, BaseViewHolder>(R.layout.item_feed_topic_search) {
        var onTopicClick: ((Topic) -> Unit)? = null
        override fun convert(holder: BaseViewHolder, item: Topic) {
            holder.setText(R.id.tv_name, item.name)
            holder.itemView.setOnClickHandler {
                onTopicClick?.invoke(item)
            }
        }

    }
}
