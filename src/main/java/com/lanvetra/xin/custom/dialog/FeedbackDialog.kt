/*
 * Shows a feedback popup whose confirm and ignore buttons each pass this dialog to their own click
 * action. All three views are found by function objects handed to lazy, so each lookup runs once,
 * on first access.
 */
package com.lanvetra.xin.custom.dialog

import dialog.actions.FindFeedbackContentView
import dialog.actions.FindFeedbackOkView
import dialog.actions.FindFeedbackIgnoreView
import dialog.actions.FeedbackOkClick
import dialog.actions.FeedbackIgnoreClick

import android.app.Activity

import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

import app.common.setOnClickHandler

class FeedbackDialog(
    activity: Activity
) : CenterPopupView(activity) {
    private val etContent by lazy(FindFeedbackContentView(this))
    private val etOk by lazy(FindFeedbackOkView(this))
    private val tvIgnore by lazy(FindFeedbackIgnoreView(this))

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_feedback
    }

    override fun j() {
        etOk.setOnClickHandler(FeedbackOkClick(this))
        tvIgnore.setOnClickHandler(FeedbackIgnoreClick(this))
    }
}
