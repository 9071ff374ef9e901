/*
 * Shows a two-tab gift list, one GiftListFragment per type, with tab order, titles and background
 * chosen by the cached user's isGirl flag. initView fills the pager and tab strip, sets the
 * background for the first tab, then hands later tab changes to GiftTabSelectListener, which
 * applies the same mapping again. createBinding builds the binding by hand and fails on the first
 * missing view.
 */
package com.lanvetra.xin.view.home.mine.gift

import app.base.BaseView
import android.os.Bundle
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
import app.databinding.GiftListBinding
import app.gift.GiftListFragment
import pager.TabFragmentAdapter
import app.prefs.UserCache

class GiftListActivity : BaseActivity<GiftListBinding, BaseView, BasePresenter<BaseView>>(false) {

    /**
     * Passes type 1 in the arguments Bundle, and receivedFragment below passes 2; both are built
     * on first access from initView.
     */
    private val sentFragment by lazy {
        val bundle = Bundle()
        bundle.putInt("type", 1)
        val fragment = GiftListFragment()
        fragment.arguments = bundle
        fragment
    }
    private val receivedFragment by lazy {
        val bundle = Bundle()
        bundle.putInt("type", 2)
        val fragment = GiftListFragment()
        fragment.arguments = bundle
        fragment
    }

    override fun initView() = with(binding) {
        binding.tvTitle.text = "礼物列表"
        ivBack.setOnClickHandler { finish() }
        mViewPager.offscreenPageLimit = 2
        mViewPager.scrollable = false
        // A null cached user or a null isGirl counts as false, so received comes first only when
        // isGirl is true; otherwise sent comes first.
        mViewPager.adapter = if (UserCache.get()?.isGirl == true) {
            TabFragmentAdapter(supportFragmentManager, arrayOf<Fragment>(receivedFragment, sentFragment))
        } else {
            TabFragmentAdapter(supportFragmentManager, arrayOf<Fragment>(sentFragment, receivedFragment))
        }
        // Titles are matched to pages by index, so this branch must mirror the adapter branch
        // above.
        val titles = if (UserCache.get()?.isGirl == true) {
            arrayOf("收到的", "送出的")
        } else {
            arrayOf("送出的", "收到的")
        }
        stlTab.setViewPager(mViewPager, titles)
        // Sets the background for tab 0 at start; after that, the listener updates it on each
        // selection.
        clBack.setBackgroundResource(if (UserCache.get()?.isGirl == true) R.drawable.ui_gift_back_get else R.drawable.ui_gift_back_send)

        stlTab.setOnTabSelectListener(GiftTabSelectListener(binding))
    }

    // Binds the inflated layout; a missing view fails with the name of its id.
    override fun createBinding(): GiftListBinding {
        val view = layoutInflater.inflate(R.layout.activity_gift_list, null, false)
        // The root is cast once and passed as both the first and second constructor arguments, so
        // no separate lookup backs the second one.
        val layout = view as ConstraintLayout
        // id moves ahead of each lookup so the error names the first missing view; fl_tab and
        // ll_title are only checked, not kept.
        var id = R.id.fl_tab
        if ((ViewBindings.findChildViewById(view, R.id.fl_tab) as FrameLayout?) != null) {
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView?
            if (ivBack != null) {
                id = R.id.ll_title
                if ((ViewBindings.findChildViewById(view, R.id.ll_title) as FrameLayout?) != null) {
                    id = R.id.mViewPager
                    val mViewPager = ViewBindings.findChildViewById(view, R.id.mViewPager) as ZViewpager?
                    if (mViewPager != null) {
                        id = R.id.stl_tab
                        val stlTab = ViewBindings.findChildViewById(view, R.id.stl_tab) as SlidingTabLayout?
                        if (stlTab != null) {
                            id = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                            if (tvTitle != null) {
                                return GiftListBinding(layout, layout, ivBack, mViewPager, stlTab, tvTitle)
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
