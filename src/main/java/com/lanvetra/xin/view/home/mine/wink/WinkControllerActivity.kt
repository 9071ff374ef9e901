/*
 * Shows a screen titled WINK with two tabs in a pager: the first tab holds the WinkListFragment
 * and the second holds the WinkMatchFragment, with stlTab labelling them. There is no presenter,
 * so all setup happens in initView through the binding that createBinding inflates.
 */
package com.lanvetra.xin.view.home.mine.wink

import app.base.BaseView
import android.annotation.SuppressLint
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.setOnClickHandler
import app.databinding.ActivityWinkControllerBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import pager.TabFragmentAdapter
import wink.WinkListFragment
import wink.WinkMatchFragment

/**
 * WINK的管理界面
 */
class WinkControllerActivity : BaseActivity<LayoutBinding, BaseView, BasePresenter<BaseView>>(false) {

    //fragment, 标签使用
    val winkFragment by lazy { WinkListFragment() }
    /**
     * Both fragments are lazy, so each is built once, on first access in initView. The adapter and
     * any later reads then share the same instances.
     */
    val matchFragment by lazy { WinkMatchFragment() }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // This cast holds only because createBinding returns an ActivityWinkControllerBinding. A
        // different layout would throw here.
        with(binding as ActivityWinkControllerBinding) {
            llTitle.tvTitle.text = "WINK"
            llTitle.ivBack.setOnClickHandler { finish() }

            // With a limit of 2 and only two pages, neither fragment is torn down when the user
            // switches tabs.
            mViewPager.offscreenPageLimit = 2
            mViewPager.scrollable = false

            mViewPager.adapter = TabFragmentAdapter(supportFragmentManager, arrayOf(winkFragment, matchFragment))
            // The labels map to the fragments by position, so this array's order must match the
            // array passed to the adapter above.
            stlTab.setViewPager(mViewPager, arrayOf("谁WINK我", "相互WINK"))
        }
    }

    override fun createBinding(): LayoutBinding = ActivityWinkControllerBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null
}
