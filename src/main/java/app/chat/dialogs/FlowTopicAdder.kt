/*
 * Appends one FeedTopicView per topic to the flow layout, in list order, each with a PayClick
 * handler built from the dialog and that topic. Views already in the layout are kept, so each call
 * adds to what is shown.
 */
package app.chat.dialogs

import app.common.setOnClickHandler
import app.model.Topic
import com.nex3z.flowlayout.FlowLayout
import com.lanvetra.xin.custom.view.topic.FeedTopicView

class FlowTopicAdder(
    private val flowLayout: FlowLayout,
    private val dialog: TopicSelectDialog
) : (List<Topic>) -> Unit {
    override fun invoke(topics: List<Topic>) {
        for (topic in topics) {
            val topicView = FeedTopicView(flowLayout.context, null)
            topicView.setOnClickHandler(PayClick(dialog, topic))
            topicView.setTopic(topic)
            flowLayout.addView(topicView)
        }
    }
}
