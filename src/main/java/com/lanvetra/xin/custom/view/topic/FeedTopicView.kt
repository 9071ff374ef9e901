/*
 * Displays a selected topic's name in an inflated layout, with setTopic writing the name into
 * tv_topic when that view exists.
 */
package com.lanvetra.xin.custom.view.topic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.lanvetra.xin.R
import app.model.Topic

class FeedTopicView : FrameLayout
{
    // The default flag 12 has bit 2 clear (12 and 2 is 0), so the attribute set is kept.
    constructor(context: Context, sets: AttributeSet?) : this(context, sets, 12)

    // flag bit 2 drops the attribute set
    constructor(context: Context, sets: AttributeSet?, flag: Int)
        :super(context, if (flag and 2 != 0) null else sets, 0) {

        LayoutInflater.from(context).inflate(R.layout.view_topic_select, this, true)
    }

    fun setTopic(topic: Topic)
    {
        findViewById<TextView?>(R.id.tv_topic)?.text = topic.name
    }
}
