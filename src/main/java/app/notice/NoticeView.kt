/*
 * A view contract for notices that declares nothing beyond BaseView.
 */
package app.notice

import app.base.BaseView

interface NoticeView : BaseView
