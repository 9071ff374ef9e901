/*
 * View contract through which the presenter delivers a page of like notices.
 */
package app.remind

import app.base.BaseView
import app.model.FeedNotice

/** 通知-点赞列表 */
interface ThumbListView : BaseView {

    fun showThumbs(thumbs: List<FeedNotice>)

}
