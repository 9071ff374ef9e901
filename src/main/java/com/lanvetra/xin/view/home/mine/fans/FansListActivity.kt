/*
 * Hosts two fragment tabs, a follow-me list and a my-follow list, in a pager with a sliding tab
 * strip under a title bar. initView creates the fragments lazily, puts them in a
 * TabFragmentAdapter and links the strip to the pager with matching titles. createBinding looks up
 * each required view in turn and fails on the first one missing.
 */
package com.lanvetra.xin.view.home.mine.fans

import app.base.BaseView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity
import app.base.BasePresenter
import com.flyco.tablayout.SlidingTabLayout
import com.lanvetra.xin.R
import com.ralvebex.base.view.ZViewpager
import app.common.setOnClickHandler
import app.databinding.FansListBinding
import app.fans.FansListFragment as FollowMeFragment
import follow.MyFollowFragment
import pager.TabFragmentAdapter

class FansListActivity : BaseActivity<FansListBinding, BaseView, BasePresenter<BaseView>>(false) {

    private val followMeFragment by lazy { FollowMeFragment() }
    private val myFollowFragment by lazy { MyFollowFragment() }

    override fun initView() = with(binding) {
        binding.tvTitle.text = "关注"
        // The array order sets the page order: index 0 is the follow-me fragment and index 1 is
        // the my-follow fragment.
        val fragments = arrayOf<Fragment>(followMeFragment, myFollowFragment)
        ivBack.setOnClickHandler { finish() }
        // The limit is tied to the fragment count, so adding a tab raises it too.
        mViewPager.offscreenPageLimit = fragments.size
        mViewPager.scrollable = false
        mViewPager.adapter = TabFragmentAdapter(supportFragmentManager, fragments)
        // Titles pair with pages by index, so they must stay in the same order as fragments.
        val titles = arrayOf("关注我", "我关注")
        stlTab.setViewPager(mViewPager, titles)
    }

    // Binds the inflated layout; a missing view fails with the name of its id.
    override fun createBinding(): FansListBinding {
        val view = layoutInflater.inflate(R.layout.activity_fans_list, null, false)
        // id is reassigned just before each lookup, so at the throw it names the first view not
        // found; with fl_tab and iv_back present but ll_title absent, the message names ll_title.
        var id = R.id.fl_tab
        // fl_tab is only checked for presence and is not passed into the binding.
        if ((ViewBindings.findChildViewById(view, R.id.fl_tab) as FrameLayout?) != null) {
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView?
            if (ivBack != null) {
                id = R.id.ll_title
                val llTitle = ViewBindings.findChildViewById(view, R.id.ll_title) as FrameLayout?
                if (llTitle != null) {
                    id = R.id.mViewPager
                    val mViewPager = ViewBindings.findChildViewById(view, R.id.mViewPager) as ZViewpager?
                    if (mViewPager != null) {
                        id = R.id.stl_tab
                        val stlTab = ViewBindings.findChildViewById(view, R.id.stl_tab) as SlidingTabLayout?
                        if (stlTab != null) {
                            id = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                            if (tvTitle != null) {
                                return FansListBinding(view as ConstraintLayout, ivBack, llTitle, mViewPager, stlTab, tvTitle)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter() = null
}
