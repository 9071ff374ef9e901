/*
 * Shows the message reminders as two tabs, likes and comments, each one a fragment in a ViewPager.
 */
package com.lanvetra.xin.view.home.dynamic.message

import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.common.setOnClickHandler
import app.databinding.ActivityRemindBinding
import app.remind.ThumbFragment
import app.remind.comment.RemindCommentFragment
import tab.TabFragmentAdapter

class RemindActivity : BaseActivity<ActivityRemindBinding, BaseView, BasePresenter<BaseView>>(false) {

    override fun initView() {
        binding.run {
            titleBar.tvTitle.text = "消息"
            titleBar.ivBack.setOnClickHandler { finish() }
            // Swiping between pages is off, so the page changes only through stlTab. The title
            // array must stay in the same order as the fragments given to TabFragmentAdapter.
            mViewPager.scrollable = false
            mViewPager.adapter = TabFragmentAdapter(supportFragmentManager, ThumbFragment(), RemindCommentFragment())
            stlTab.setViewPager(mViewPager, arrayOf("点赞", "评论"))
        }
    }

    override fun createBinding(): ActivityRemindBinding = ActivityRemindBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null
}
