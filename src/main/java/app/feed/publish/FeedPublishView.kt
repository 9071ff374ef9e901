/*
 * View contract for the publish screen; NotifyPublishViewAction calls onPublishFinished on it.
 */
package app.feed.publish

import app.base.BaseView

interface FeedPublishView : BaseView {
    fun onPublishFinished()
}
