/*
 * Lawn square screen with a title bar and a two-page pager of fragments driven by a sliding tab
 * strip. `initView` fills the pager with a hot list and a follow list, each with an empty
 * arguments bundle, and labels the tabs "热门" and "关注". `createBinding` requires the title bar,
 * pager and tab views and throws, naming the first one missing.
 */
package com.lanvetra.xin.view.home.feature.lawn

import app.base.BaseView

import android.os.Bundle
import android.widget.LinearLayout
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.setOnClickHandler
import app.databinding.LawnMainBinding
import app.databinding.TitleBarBinding
import tab.TabFragmentAdapter
import views.ViewFinder
import com.flyco.tablayout.SlidingTabLayout
import com.lanvetra.xin.R
import com.ralvebex.base.view.ZViewpager
import lawn.LawnHotFragment
import galneria.GalneRiaFragment

class LawnMainActivity : BaseActivity<LawnMainBinding, BaseView, BasePresenter<BaseView>>(false) {

    override fun initView() {
        binding.run {
            titleBar.tvTitle.text = "草坪广场"
            titleBar.ivBack.setOnClickHandler {
                finish()
            }
            // The pager's `scrollable` flag is turned off, and page changes go through the tab
            // strip linked below.
            mViewPager.scrollable = false
            mViewPager.adapter = TabFragmentAdapter(
                supportFragmentManager,
                LawnHotFragment().apply { arguments = Bundle() },
                GalneRiaFragment().apply { arguments = Bundle() }
            )
            // Titles map to pages by index: 0 "热门" goes to `LawnHotFragment` and 1 "关注" goes to
            // `GalneRiaFragment`. Keep this array the same length and order as the adapter's
            // fragments.
            val tag = arrayOf("热门","关注")
            stlTab.setViewPager(mViewPager, tag)
        }

    }

    //加载布局并绑定必需的子视图
    override fun createBinding(): LawnMainBinding {
        val view = layoutInflater.inflate(R.layout.activity_lawn_main, null, false)
        // `id` tracks the current lookup, so a missing pager, for example, is reported as
        // `mViewPager`.
        var id = R.id.ll_title
        val llTitle = ViewFinder.findChildView(R.id.ll_title, view)
        if (llTitle != null) {
            val titleBar = TitleBarBinding.bind(llTitle)
            id = R.id.mViewPager
            val viewpager = ViewFinder.findChildView(R.id.mViewPager, view) as ZViewpager?
            if (viewpager != null) {
                id = R.id.stl_tab
                val tabLayout = ViewFinder.findChildView(R.id.stl_tab, view) as SlidingTabLayout?
                if (tabLayout != null) {
                    return LawnMainBinding(view as LinearLayout, titleBar, viewpager, tabLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null
}
