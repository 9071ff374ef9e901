/*
 * A presenter bound to NoticeView that adds nothing to BasePresenter.
 */
package app.notice

import app.base.BasePresenter

class NoticePresenter : BasePresenter<NoticeView>()
