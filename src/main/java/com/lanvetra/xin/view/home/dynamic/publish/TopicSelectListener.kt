/*
 * Forwards a topic chosen in TopicSelectDialog to the activity's setTopic.
 */
package com.lanvetra.xin.view.home.dynamic.publish

import app.model.Topic

class TopicSelectListener(private val activity:FeedPublishActivity) : (Topic) -> Unit {

    override fun invoke(topic: Topic) {
        activity.setTopic(topic)
    }

}
