/*
 * Hosts three feed lists behind a tab strip and keeps a reminder badge up to date. loadData builds
 * the pager and tabs, wires the remind and publish buttons, and posts a FeedLoadState on each tab
 * selection. The badge is redrawn from UserCache on resume and whenever a comment, thumb or
 * user-update event arrives.
 */
package app.feed

import app.base.BaseView

import android.os.Bundle
import android.view.animation.AnimationUtils
import app.base.BaseFragment
import app.base.BasePresenter
import app.common.clickWithTrigger
import app.common.getStatusBarHeight
import app.common.logDebug
import app.common.setHidden
import app.common.setVisible
import app.databinding.FragmentFeedContainerBinding
import app.event.FeedLoadState
import app.event.UserUpdateEvent
import app.prefs.UserCache
import adapter.TabFragmentAdapter
import com.amap.api.mapcore.util.e5_2
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.message.RemindActivity
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.CommentEvent
import push.ThumbEvent

class FeedContainerFragment : BaseFragment<FragmentFeedContainerBinding, BaseView, BasePresenter<BaseView>>(eventBusEnabled = true) {
    /**
     * onTabSelect reads this instance's pageIndex, so it must be the same instance placed in the
     * pager below.
     */
    val recommendFragment by lazy { FeedListFragment.newInstance(RECOMMEND_TYPE, 0L) }
    val nearbyFragment by lazy { FeedListFragment.newInstance(NEAR_TYPE, 0L) }

    override fun createBinding(): FragmentFeedContainerBinding = FragmentFeedContainerBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun loadData() {
        //添加状态栏高度
        context?.let {
            binding.root.setPadding(0, it.getStatusBarHeight(), 0 , 0)
        }
        val mViewPager = binding.mViewPager
        // With only three pages, a limit of 3 keeps every page's fragment alive while off-screen,
        // so each list keeps what it has loaded.
        mViewPager.offscreenPageLimit  = 3

        mViewPager.scrollable = false
        // Page order fixes tab positions: 0 is recommend (type 0), 1 is nearby (type 4), 2 is a
        // list built inline with type 1 and id 0, the same arguments newInstance(1, 0L) would set.
        mViewPager.adapter = TabFragmentAdapter(childFragmentManager, arrayOf(
            recommendFragment,
            nearbyFragment,
            FeedListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 1)
                    putLong("id", 0L)
                }
            }
        ))
        val titles = arrayOf("推荐","附近","关注")
        binding.stlTab.setViewPager(mViewPager,titles )
        binding.ivRemind.clickWithTrigger {
            context?.let { ctx ->
                e5_2.d(ctx, RemindActivity::class.java, arrayOf())
            }
        }
        binding.mPublishImage.clickWithTrigger {
            FeedPublishActivity.Launcher.start(binding.mPublishImage.context)
        }
        binding.mPublishImage.animation = AnimationUtils.loadAnimation(binding.mPublishImage.context, R.anim.anim_breath_fast)
        binding.stlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(p0: Int) {

            }

            override fun onTabSelect(p0: Int) {
                logDebug(this,"alex_i","weizhi" + p0)
                // p0 is a tab position, not a feed type; comparing it with RECOMMEND_TYPE is true
                // only for position 0, the recommend page. The first argument is true once the
                // recommend list has asked for a page past the first.
                EventBus.getDefault().post(FeedLoadState(recommendFragment.pageIndex > 0,recommend = p0 == RECOMMEND_TYPE))
            }

        })
    }

    override fun onResume() {
        super.onResume()
        refreshRemind()
    }

    /**
     * Reads UserCache on every call, so the badge shows the current count; for example, a
     * remindNum of 5 puts 5 in the badge and makes it visible.
     */
    fun refreshRemind() {
        if(UserCache.haveRemind()){
            val remindNum = UserCache.remindNum().toString()
            binding.tvRemind.apply {
                text = remindNum
                setVisible()
            }
        }else{
            binding.tvRemind.setHidden(false)
        }
    }

    @Subscribe
    fun pushCommented(event: CommentEvent) {
        refreshRemind()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushThumbed(event: ThumbEvent) {
        refreshRemind()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUser(event: UserUpdateEvent) {
        refreshRemind()
    }

    companion object {
        /**
         * These go into each list's type argument. RECOMMEND_TYPE equals
         * FeedListFragment.DEFAULT_TYPE, so the recommend list is the one that gets the hot-topic
         * header and handles FeedRefreshEvent; FeedListFragment checks NEAR_TYPE for VIP gating.
         */
        const val RECOMMEND_TYPE = 0
        const val NEAR_TYPE = 4
    }
}
