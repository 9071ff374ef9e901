/*
 * A bottom bar of five tabs, identified by the values 1 to 5 in homeTab through mineTab, that
 * inflates its own layout, builds its view binding by hand and attaches an ActivateTab handler,
 * built with this view, to each tab's tap target. setActive gives the newly chosen tab the
 * selected icon and colour with an animation, resets the previously active tab and reports the
 * change through action. A repeat tap can post a ScrollTopEvent instead. setRefresh takes feed
 * load state and picks the feed icon used while the feed tab is active, and setBadgeCount drives
 * the per-tab counters.
 */
package com.lanvetra.xin.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanvetra.xin.R
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.databinding.ViewNavigationBinding
import app.event.FeedLoadState
import event.ScrollTopEvent
import app.navigation.ActivateTabF as ActivateChatTab
import app.navigation.ActivateTabE as ActivateFeatureTab
import app.navigation.ActivateTabD as ActivateFeedTab
import app.navigation.ActivateTabC as ActivateHomeTab
import app.navigation.ActivateTabG as ActivateMineTab
import org.greenrobot.eventbus.EventBus
import app.common.setTextColorRes
import util.ViewFinder

class NavigationBarView : FrameLayout {

    /**
     * Receives the zero-based position of a newly chosen tab (tab minus one), so mineTab 5 arrives
     * as 4; when null, tab changes are reported to nobody.
     */
    var action: ((Int) -> Unit)? = null

    /**
     * Tab ids start at 1; setActive, setBadgeCount and activeTab all compare against these values.
     */
    val homeTab = 1
    val feedTab = 2
    val featureTab = 3
    val chatTab = 4
    val mineTab = 5

    private val binding: ViewNavigationBinding

    init {
        // Inflated with attachToRoot false and added by hand, so that inflate returns the layout
        // root itself, which is then cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_navigation, this, false)
        addView(view)

        // Looks up a required child view, failing with the name of the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findView<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Argument order must match the binding's constructor; any missing id throws here, while
        // the view is being constructed.
        binding = ViewNavigationBinding(
            view as ConstraintLayout,
            requireChild<ImageView>(R.id.iv_chat),
            requireChild<ImageView>(R.id.iv_feature),
            requireChild<ImageView>(R.id.iv_feed),
            requireChild<ImageView>(R.id.iv_home),
            requireChild<ImageView>(R.id.iv_mine),
            requireChild<TextView>(R.id.tv_chat),
            requireChild<TextView>(R.id.tv_chat_notify),
            requireChild<TextView>(R.id.tv_drift),
            requireChild<TextView>(R.id.tv_feature_notify),
            requireChild<TextView>(R.id.tv_feed),
            requireChild<TextView>(R.id.tv_feed_notify),
            requireChild<TextView>(R.id.tv_home),
            requireChild<TextView>(R.id.tv_home_notify),
            requireChild<TextView>(R.id.tv_mine),
            requireChild<TextView>(R.id.tv_mine_notify),
            requireChild<View>(R.id.v_chat),
            requireChild<View>(R.id.v_feed),
            requireChild<View>(R.id.v_home),
            requireChild<View>(R.id.v_mine)
        )
    }

    /**
     * Drawable for the feed icon while the feed tab is active; setRefresh switches it between the
     * refresh icon and the plain selected icon.
     */
    private var feedIcon = R.drawable.ic_tab_feed_select
    /**
     * Starts as homeTab, so a first setActive(1) changes no icons and calls no action.
     */
    private var activeTab = 1
    private var feedLoadMore = false
    private var recommend = true
    /**
     * When true, setActive leaves the selection unchanged for every tab but feedTab.
     */
    var youngMode = false


    constructor(context: Context, attributeSet: AttributeSet?) :
            super(context, attributeSet, 0)


    /**
     * Kotlin runs init blocks and property initialisers in source order, so this block must stay
     * below the one that assigns binding.
     */
    init {

        setOnClickHandler(
            binding.vHome,
            ActivateHomeTab(this)
        )

        setOnClickHandler(
            binding.vFeed,
            ActivateFeedTab(this)
        )

        // The feature tab listens on its icon, while the other tabs listen on their v_ touch
        // areas.
        setOnClickHandler(
            binding.ivFeature,
            ActivateFeatureTab(this)
        )

        setOnClickHandler(
            binding.vChat,
            ActivateChatTab(this)
        )

        setOnClickHandler(
            binding.vMine,
            ActivateMineTab(this)
        )
    }

    /**
     * index uses the same 1-based tab ids, and an unknown index is ignored. Counts up to 99 show
     * as digits, while 100 or more show an ellipsis (250 shows "…"). Zero or negative counts go to
     * setHidden, and others go to setVisible.
     */
    fun setBadgeCount(count: Int, index: Int) {
        val textView: TextView? = when (index) {
            homeTab -> binding.tvHomeNotify
            feedTab -> binding.tvFeedNotify
            featureTab -> binding.tvFeatureNotify
            chatTab -> binding.tvChatNotify
            mineTab -> binding.tvMineNotify
            else -> null
        }

        textView ?: return
        textView.text = if (count < 100) count.toString() else "…"
        if (count <= 0) {
            setHidden(textView, false)
        } else {
            setVisible(textView)
        }
    }

    fun setActive(tab: Int) {
        // Re-selecting the current tab posts ScrollTopEvent only if the last FeedLoadState allowed
        // loading more and recommend is on; no icons change in that case.
        if (activeTab == tab && feedLoadMore && recommend) {
            EventBus.getDefault().post(ScrollTopEvent())
        }

        if (activeTab != tab) {
            // For example, switching from home (1) to chat (4) calls action(3).
            action?.invoke(tab-1)
        }

        if (activeTab != tab) {
            // In young mode only the feed tab can become active
            if (youngMode && tab != feedTab) {
                return
            }

            // The new tab is highlighted first and the old one reset below; activeTab keeps the
            // old id until the end of this block.
            if (tab == homeTab) {
                binding.ivHome.setImageResource(R.drawable.ic_tab_home_select)
                setTextColorRes(binding.tvHome, R.color.tab_select)
                binding.ivHome.animation = AnimationUtils.loadAnimation(binding.ivHome.context, R.anim.anim_navigation_bar)
                binding.ivHome.animation.start()
            } else if (tab == feedTab) {
                // Uses feedIcon rather than a fixed drawable, so the refresh icon shows when
                // setRefresh has chosen it.
                binding.ivFeed.setImageResource(feedIcon)
                setTextColorRes(binding.tvFeed, R.color.tab_select)
                binding.ivFeed.animation = AnimationUtils.loadAnimation(binding.ivFeed.context, R.anim.anim_navigation_bar)
                binding.ivFeed.animation.start()
            } else if (tab == featureTab) {
                binding.ivFeature.setImageResource(R.drawable.ic_tab_function_select)
                // The feature tab's label is tvDrift.
                setTextColorRes(binding.tvDrift, R.color.tab_select)
                binding.ivFeature.animation = AnimationUtils.loadAnimation(binding.ivFeature.context, R.anim.anim_navigation_bar)
                binding.ivFeature.animation.start()
            } else if (tab == chatTab) {
                binding.ivChat.setImageResource(R.drawable.ic_tab_chat_select)
                setTextColorRes(binding.tvChat, R.color.tab_select)
                binding.ivChat.animation = AnimationUtils.loadAnimation(binding.ivChat.context, R.anim.anim_navigation_bar)
                binding.ivChat.animation.start()
            } else if (tab == mineTab) {
                binding.ivMine.setImageResource(R.drawable.ic_tab_mine_select)
                setTextColorRes(binding.tvMine, R.color.tab_select)
                binding.ivMine.animation = AnimationUtils.loadAnimation(binding.ivMine.context, R.anim.anim_navigation_bar)
                binding.ivMine.animation.start()
            }

            // Resets the previously active tab by stopping its animation and restoring the plain
            // icon and the text_light2 label colour.
            if (activeTab == homeTab) {
                binding.ivHome.clearAnimation()
                binding.ivHome.setImageResource(R.drawable.ic_tab_home)
                setTextColorRes(binding.tvHome, R.color.text_light2)
            } else if (activeTab == feedTab) {
                binding.ivFeed.clearAnimation()
                binding.ivFeed.setImageResource(R.drawable.ic_tab_feed)
                setTextColorRes(binding.tvFeed, R.color.text_light2)
            } else if (activeTab == featureTab) {
                binding.ivFeature.clearAnimation()
                binding.ivFeature.setImageResource(R.drawable.ic_tab_function)
                setTextColorRes(binding.tvDrift, R.color.text_light2)
            } else if (activeTab == chatTab) {
                binding.ivChat.clearAnimation()
                binding.ivChat.setImageResource(R.drawable.ic_tab_chat)
                setTextColorRes(binding.tvChat, R.color.text_light2)
            } else if (activeTab == mineTab) {
                binding.ivMine.clearAnimation()
                binding.ivMine.setImageResource(R.drawable.ic_tab_mine)
                setTextColorRes(binding.tvMine, R.color.text_light2)
            }
            activeTab = tab
        }
    }

    /**
     * A null recommend keeps the previous value. Example: isFeedLoadMore true while recommend
     * stays true gives the refresh icon, and either flag false gives the plain selected icon.
     */
    fun setRefresh(event: FeedLoadState) {
        feedLoadMore = event.isFeedLoadMore
        event.recommend?.let {
            recommend = it
        }
        feedIcon = if (feedLoadMore && recommend) {
            R.drawable.ic_tab_feed_refresh
        } else {
            R.drawable.ic_tab_feed_select
        }

        // If the feed tab is not active, the feed icon is set to the unselected drawable, and
        // feedIcon is used on the next setActive(feedTab).
        binding.ivFeed.setImageResource(if (activeTab == feedTab) feedIcon else R.drawable.ic_tab_feed)
    }
}
