/*
 * Shows a single-page screen titled "WINK配对". It holds one WinkMatchFragment inside a
 * non-scrolling pager, with no tab strip and no presenter.
 */
package com.lanvetra.xin.view.home.mine.wink

import app.base.BaseView
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.setOnClickHandler
import app.databinding.ActivityWinkMatchBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import pager.TabFragmentAdapter
import wink.WinkMatchFragment

class WinkMatchActivity : BaseActivity<LayoutBinding, BaseView, BasePresenter<BaseView>>(false) {

    override fun initView() {
        // The cast relies on createBinding below inflating ActivityWinkMatchBinding.
        with(binding as ActivityWinkMatchBinding) {
            llTitle.tvTitle.text = "WINK配对"
            llTitle.ivBack.setOnClickHandler { finish() }

            mViewPager.scrollable = false
            // The fragment is created inline, so each call to initView builds a new
            // WinkMatchFragment instance.
            mViewPager.adapter = TabFragmentAdapter(supportFragmentManager, arrayOf(WinkMatchFragment()))
        }
    }

    override fun createBinding(): LayoutBinding = ActivityWinkMatchBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null
}
