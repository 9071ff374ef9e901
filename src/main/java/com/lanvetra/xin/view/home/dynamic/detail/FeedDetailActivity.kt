/*
 * Shows one feed post and its comment list. initView takes the Feed from the intent, or if it is
 * absent, reads an id and asks the presenter for the post and its comments. The results return
 * through showDynamic and showComments. bindFeed refills every view from a Feed and runs again
 * whenever a count or the visibility changes. The shared `feed` field is the state that the
 * EventBus subscribers compare event ids against before they touch the UI.
 */
package com.lanvetra.xin.view.home.dynamic.detail

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.base.BaseActivity
import app.chat.action.CommentMenuAction
import app.chat.action.FeedActionMenu
import app.common.execute
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.common.showListPopup
import app.databinding.FeedDetailBinding
import app.dispatch.CallbackAdapter
import listener.ImageClickAction
import app.event.CommentEvent
import app.event.FeedBelongEvent
import app.event.FeedCommentEvent
import app.event.FeedIdEvent
import app.event.FeedThumbEvent
import app.event.FeedVisibilityEvent
import app.feed.comment.CommentAdapter
import app.feed.comment.CommentPresenter
import app.feed.comment.CommentView
import app.feed.comment.DynamicCallback
import app.model.Feed
import app.model.FeedComment
import app.prefs.UserCache
import app.util.AppUtils
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.topic.FeedTopicActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 动态详情页
 *
 * 参数FEED或ID，只有一个参数时传id
 */
class FeedDetailActivity : BaseActivity<FeedDetailBinding, CommentView, CommentPresenter>(true), CommentView {

    /**
     * Created lazily and shared by initView, bindFeed, the comment callbacks and the event
     * handlers, so every change to the comment list goes through this one instance.
     */
    val adapter by lazy { CommentAdapter() }

    /**
     * Null until the intent extra or showDynamic supplies a post; while it is null, every id
     * comparison in the subscribers fails and their events are ignored.
     */
    var feed: Feed? = null

    companion object Starter {
        const val DEFAULT_VALUE = 0
        private const val EXTRA_FEED = "feed"
        private const val EXTRA_ID = "id"
        private const val EXTRA_ACTION = "action"

        /**
         * 打开动态详情页
         * @param c Context
         * @param f 动态
         */
        fun start(c: Context?, f: Feed) {
            c?.let {
                // Only the feed and an action of DEFAULT_VALUE are passed; EXTRA_ID is never set
                // here, and a null context opens nothing.
                e5_2.d(it, FeedDetailActivity::class.java, arrayOf<Pair<String, Any?>>(EXTRA_FEED to f, EXTRA_ACTION to DEFAULT_VALUE))
            }
        }
    }

    override fun createBinding(): FeedDetailBinding {
        return FeedDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CommentPresenter = CommentPresenter()

    override fun initView() {
        // The cast is nullable, so a missing extra leaves feed null and sends initView down the
        // fetch-by-id branch.
        feed = intent.getSerializableExtra(EXTRA_FEED) as Feed?
        adapter.currentUserId = feed?.userId?:0
        binding.apply {
            llTitle.ivBack.setOnClickHandler { finish() }
            llTitle.tvTitle.text = "动态详情"
            rvComment.layoutManager = LinearLayoutManager(this@FeedDetailActivity)
            rvComment.adapter = adapter
            // The menu depends on who is asking: an own comment offers only delete; the post owner
            // viewing someone else's comment gets reply, report and delete; anyone else gets reply
            // and report. No popup appears before feed is known.
            adapter.onReplyClickListener = { comment ->
                val menu = if (comment.user?.isSelf == true) {
                    // 当前登录用户评论
                    arrayOf("删除")
                } else if (null != feed && feed!!.user?.id == UserCache.userId) {
                    arrayOf("回复", "举报", "删除")
                } else {
                    arrayOf("回复", "举报")
                }
                feed?.let { showListPopup(this@FeedDetailActivity, items = menu, callback = CommentMenuAction(this@FeedDetailActivity, it, comment)) }
            }
            // Without a Feed extra the id defaults to 0 when absent; the detail request and the
            // comment load are started separately, and the post arrives later through showDynamic.
            if (null == feed) {
                // 进入获取详情
                val id = intent.getLongExtra(EXTRA_ID, 0)
                presenter?.let {
                    execute(ApiClient.getInstance().feedDetail(id), null, DynamicCallback(it))
                }
                presenter?.loadComments( id)
            } else {
                bindFeed(feed!!)
                presenter?.loadComments( feed!!.id)  //加载评论列表
            }
            //青少年模式隐藏掉
            if (UserCache.isYoungMode) {
                // Young mode hides the bottom bar, comment entry and more button here; bindFeed
                // hides llComment again on every rebind for the same mode.
                clFeedBottom.setHidden(false)
                llComment.setHidden(false)
                ivMore.setHidden(false)
            }
        }
    }

    /**
     * Rebuilds the whole header from c and stores it as the current feed, so callers change fields
     * on the Feed and then rerun this to refresh the text, icons and click handlers.
     */
    @SuppressLint("SetTextI18n")
    fun bindFeed(c: Feed) {
        this.feed = c
        adapter.currentUserId = c.userId?:0
        binding.apply {
            // feed 更多菜单
            ivMore.setOnClickHandler {
                FeedActionMenu.showFeedMenu(this@FeedDetailActivity, c)
            }
            avAvatar.setUser(c.user, false, null)
            // 处理内容
            when (c.mediaType) {
                // 纯文字
                0 -> {
                    gvFeed.setHidden(false)
                }
                // 含图片
                1 -> {
                    // The media string is split on commas, so "a.jpg,b.jpg" fills two grid cells.
                    gvFeed.setUrls(c.media?.split(","))
                    gvFeed.setOnItemClickListener(CallbackAdapter(4, this@FeedDetailActivity, gvFeed))
                }
                // 含视频
                2 -> {
                    ivVideoTag.setVisible()
                    // For video only the first comma-separated entry is shown, as a single cell
                    // with the video tag; a null media string gives one empty entry. A mediaType
                    // other than 0, 1 or 2 leaves the grid untouched.
                    gvFeed.setUrls(listOf(c.media?.split(",")?.firstOrNull() ?: ""))
                    gvFeed.setOnItemClickListener(ImageClickAction(3, gvFeed, c))
                }
            }

            // Comment entry is hidden when the post bans comments or young mode is on, and shown
            // otherwise.
            if(c.isCommentBan || UserCache.isYoungMode){
                llComment.setHidden(false)
            }else{
                llComment.setVisible()
            }

            //点击评论入口
            llComment.setOnClickHandler { AppUtils.showBanWordOrRun(this@FeedDetailActivity,CommentEntryClickHandler(c,binding, this@FeedDetailActivity)) }


            // Only posts the toggled state; the icon and count change later, when a FeedThumbEvent
            // for this post reaches thumbSuccessEvent.
            ivThumb.setOnClickHandler {
                // 发送点赞事件
                EventBus.getDefault().post(FeedBelongEvent(c.id, !c.thumbed(),c.user.id))
            }

            tvNick.refreshNick( c.user)

            tvTime.text = c.info
            if (c.content.isNullOrBlank()) {
                tvContent.setHidden(false)
            } else {
                tvContent.setVisible()
                tvContent.text = c.content
            }
            tvLocation.text = c.locationStr
            ivThumb.setImageResource(if (c.thumbed()) R.drawable.ic_feed_thumb_yes else R.drawable.ic_feed_thumb_no)
            tvThumbNum.text = c.thumbStr
            tvCommentNum.text = c.commentStr

            //发表评论动作
            ivComment.setOnClickHandler {
                AppUtils.showBanWordOrRun(this@FeedDetailActivity,CommentEntryHandler(c, binding, this@FeedDetailActivity))
            }


            // 评论提示
            tvCommentTitle.text = if (c.isCommentBan) {
                "评论列表(该动态禁止评论)"
            } else if (c.isCommentSecret) {
                "评论列表(私密评论只可查看与自己相关的评论)"
            } else {
                // Ban takes precedence over secret comments, which take precedence over the custom
                // tip; a blank tip gives the plain title.
                if (!c.commentTip.isNullOrBlank()) {
                    "评论列表(${c.commentTip})"
                } else {
                    "评论列表"
                }
            }


            //话题
            if (c.topic == null) {
                ftvTopic.setHidden(false)
            } else {
                c.topic?.let { topic ->
                    ftvTopic.setTopic(topic)
                    ftvTopic.setOnClickHandler {
                        // The topic is read again at click time, so the launched page uses the
                        // feed's current topic.
                        c.topic?.let { it1->FeedTopicActivity.Launcher.start(ftvTopic.context, it1) }
                    } //点击topic跳转
                }

                ftvTopic.setVisible()
            }


            //地址
            if (c.city.isNullOrBlank()){
                // A blank city hides both the location text and its container.
                tvLocation.setHidden(false)
                llLocation.setHidden(false)
            }else{
                tvLocation.text = c.locationStr
                tvLocation.setVisible()
                llLocation.setVisible()
            }
        }
    }


    /**
     * 点赞成功回调
     */
    @Subscribe
    fun thumbSuccessEvent(e: FeedThumbEvent) {
        // Events for other posts are ignored. The count moves by one and a null count counts as 0,
        // so liking a post with 5 gives 6.
        if (e.feedId == feed?.id) {
            feed?.apply {
                thumbed = e.thumbed
                thumbNum = (thumbNum?:0) + (if (e.thumbed) 1 else -1)
            }
            binding.apply {
                ivThumb.setImageResource(if (feed!!.thumbed()) R.drawable.ic_feed_thumb_yes else R.drawable.ic_feed_thumb_no)
                tvThumbNum.text = feed!!.thumbStr
            }
        }
    }

    /**
     * 发表评论成功回调
     */
    override fun showComment(comment: FeedComment) {
        feed?.commentNumPlus()
        feed?.let { bindFeed(it) }

        // Stored in seconds since the epoch, set locally, because the new comment is shown before
        // any reload.
        comment.createTime = System.currentTimeMillis() / 1000
        adapter.data.add(0, comment)
        // The position is shifted past a header if one exists, so the insert lands at adapter
        // position 1 instead of 0.
        adapter.notifyItemInserted(0 + if (adapter.hasHeaderLayout()) 1 else 0)
        // When this is the first comment in the list, the whole list is redrawn as well as
        // notified of the insert.
        if (adapter.data.size == 1) {
            adapter.notifyDataSetChanged()
        }
        binding.rvComment.scrollToPosition(0)
    }

    @Subscribe
    fun feedCommentSuccessEvent(event: CommentEvent){
        val comment = event.comment
        // Comments posted for other feeds are dropped.
        if(comment.feedId == feed?.id){
            showComment(comment)
        }
    }


    @Subscribe
    fun feedCommentDeleteEvent(event: FeedCommentEvent){
        // 删除评论事件
        if (null == feed) return
        // The count is decremented and the header rebound even when the comment id is not found in
        // the loaded list.
        if (event.feedId == feed!!.id) {
            feed?.commentNumSub()
            feed?.let { bindFeed(it) }
            val comment = adapter.data.firstOrNull { it.id == event.commentId }
            if(null != comment){
                adapter.remove(comment)
            }
        }
    }

    /**
     * 加载评论回调
     */
    override fun showComments(comments: List<FeedComment>) {
        // Passes a mutable copy so that showComment and the delete handler can add and remove
        // items later.
        adapter.setNewData(comments.toMutableList())
    }

    /**
     *  动态删除回调
     */
    @Subscribe
    fun feedDeleteEvent(event: FeedIdEvent) {
        // 删除动态事件
        if (feed?.id == event.feedId) {
            // The page closes when its own post is deleted.
            finish()
        }
    }

    /**
     * 设置动态可见性事件
     * @param e FeedVisibilityEvent
     */
    @Subscribe
    fun feedVisibilityEvent(e: FeedVisibilityEvent) {
        // Only the visibility field changes; bindFeed then redraws everything from the updated
        // feed.
        if (feed?.id == e.feedId) {
            //设置可见性
            feed?.visibility = e.visibility
            //刷新动态数据
            feed?.let { bindFeed(it) }
        }
    }

    /**
     * 收到动态数据，绑定
     */
    override fun showDynamic(feed: Feed) {
        // The post fetched by id is stored through bindFeed, so events that arrive afterwards
        // match its id.
        bindFeed(feed)
    }
}
