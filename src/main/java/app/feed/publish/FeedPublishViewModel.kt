/*
 * Declares the publish screen's presenter, typed to FeedPublishView.
 */
package app.feed.publish

import app.base.BasePresenter

class FeedPublishViewModel: BasePresenter<FeedPublishView>()
