/*
 * Shows a topic's page. The Topic arrives as a serializable intent extra, and initView fills the
 * header and title from it. It builds two feed lists for that topic inside a pager tied to a
 * two-tab strip, and a join button hands FeedPublishActivity's class and the topic to e5_2.d.
 * createBinding must run first, because initView casts binding to the ActivityFeedTopicBinding it
 * returns. Launcher.start uses the same "topic" key that the lazy topic property later reads.
 */
package com.lanvetra.xin.view.home.dynamic.topic

import app.base.BaseView

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.amap.api.mapcore.util.e5_2
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import com.ralvebex.base.view.ZViewpager
import app.base.BaseActivity
import app.base.BasePresenter
import binding.LayoutBinding
import app.common.dp2px
import app.common.getStatusBarHeight
import app.common.setOnClickHandler
import app.common.setVisible
import app.databinding.ActivityFeedTopicBinding
import app.feed.FeedListFragment
import listener.AppBarOffsetListener
import app.model.Topic
import tab.TabFragmentAdapter
import app.util.loadAvatar
import views.ViewFinder

/**
 * Describe : 话题页
 */
class FeedTopicActivity : BaseActivity<LayoutBinding, BaseView, BasePresenter<BaseView>>(false) {

    /**
     * This is read on first access, and the cast throws if the extra is absent or is not a Topic,
     * so every launch must supply a Topic under "topic".
     */
    val topic: Topic by lazy { intent.getSerializableExtra("topic") as Topic }

    override fun initView() {
        // The cast only holds because createBinding either returns an ActivityFeedTopicBinding or
        // throws.
        val binding = binding as ActivityFeedTopicBinding

        val statusBarHeight = getStatusBarHeight(this)
        // The top padding keeps the back button below the status bar.
        binding.flBack.setPadding(0, statusBarHeight, 0, 0)
        // The collapsed height is 50dp plus the status bar. For example, if dp2px gives 150 and
        // the status bar is 72, the toolbar stops collapsing at 222 px.
        binding.tlColl.minimumHeight = dp2px(50, this) + statusBarHeight
        // With a null image, the header background is not loaded and ivOver keeps the visibility
        // it has in the layout.
        topic.image?.run {
            binding.mHeadBackImage.loadAvatar(this)
            binding.ivOver.setVisible()
        }
        binding.flBack.setOnClickHandler { finish() }
        val pager = binding.mPager.apply {
            scrollable = false
        }
        // Page order matters: index 0 is the list built with 2 and index 1 the list built with 3.
        pager.adapter = TabFragmentAdapter(
            supportFragmentManager,
            FeedListFragment.FeedListFactory.newInstance(2, topic.id),
            FeedListFragment.FeedListFactory.newInstance(3, topic.id)
        )
        // Tab titles are matched to pages by position, so "火热" labels the first fragment and "新鲜"
        // the second.
        binding.stlTab.setViewPager(pager, arrayOf("火热", "新鲜"))
        // The listener gets the whole binding and is attached to the app bar's offset changes.
        val offsetListener = AppBarOffsetListener(binding)
        binding.mAppBar.addOnOffsetChangedListener(offsetListener)
        binding.mJoinLayout.setOnClickHandler {
            // The pair key "topic" matches the key this activity itself reads its topic from.
            e5_2.d(this, FeedPublishActivity::class.java, arrayOf<Pair<String, Any?>>("topic" to topic))
        }

        topic.run {
            binding.mTitleText.text = name
        }


    }

    // Looks up every required view and reports the first one missing from the layout
    override fun createBinding(): LayoutBinding {
        // The layout is inflated without a parent, and its root is later cast to
        // CoordinatorLayout.
        val view = layoutInflater.inflate(R.layout.activity_feed_topic, null, false)
        // missingId is moved forward just before each lookup, so when one lookup fails it still
        // holds that view's id for the error message.
        var missingId = R.id.fl_back
        val flBack = ViewFinder.findChildView(R.id.fl_back, view) as FrameLayout?
        if (flBack != null) {
            missingId = R.id.iv_over
            val ivOver = ViewFinder.findChildView(R.id.iv_over, view) as ImageView?
            if (ivOver != null) {
                missingId = R.id.mAppBar
                val mAppBar = ViewFinder.findChildView(R.id.mAppBar, view) as AppBarLayout?
                if (mAppBar != null) {
                    missingId = R.id.mHeadBackImage
                    val mHeadBackImage = ViewFinder.findChildView(R.id.mHeadBackImage, view) as ImageView?
                    if (mHeadBackImage != null) {
                        missingId = R.id.mImageLayout
                        val mImageLayout = ViewFinder.findChildView(R.id.mImageLayout, view) as MotionLayout?
                        if (mImageLayout != null) {
                            missingId = R.id.mJoinLayout
                            val mJoinLayout = ViewFinder.findChildView(R.id.mJoinLayout, view) as LinearLayout?
                            if (mJoinLayout != null) {
                                missingId = R.id.mPager
                                val mPager = ViewFinder.findChildView(R.id.mPager, view) as ZViewpager?
                                if (mPager != null) {
                                    missingId = R.id.mSpace
                                    // mSpace is only checked for presence and is not passed to the
                                    // binding.
                                    if ((ViewFinder.findChildView(R.id.mSpace, view) as Space?) != null) {
                                        missingId = R.id.mTitleText
                                        val mTitleText = ViewFinder.findChildView(R.id.mTitleText, view) as TextView?
                                        if (mTitleText != null) {
                                            missingId = R.id.mTopicImage
                                            // mTopicImage is likewise only required to exist and
                                            // is not kept.
                                            if ((ViewFinder.findChildView(R.id.mTopicImage, view) as RoundedImageView?) != null) {
                                                missingId = R.id.stl_tab
                                                val stlTab = ViewFinder.findChildView(R.id.stl_tab, view) as SlidingTabLayout?
                                                if (stlTab != null) {
                                                    missingId = R.id.tl_coll
                                                    val tlColl = ViewFinder.findChildView(R.id.tl_coll, view) as CollapsingToolbarLayout?
                                                    if (tlColl != null) {
                                                        return ActivityFeedTopicBinding(
                                                            view as CoordinatorLayout, flBack, ivOver, mAppBar,
                                                            mHeadBackImage, mImageLayout, mJoinLayout, mPager,
                                                            mTitleText, stlTab, tlColl
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    object Launcher {
        @JvmStatic
        fun start(context: Context?, topic: Topic) {
            // A null context makes start do nothing.
            context?.let { ctx ->
                e5_2.d(ctx, FeedTopicActivity::class.java, arrayOf<Pair<String, Any?>>("topic" to topic))
            }
        }
    }
}
