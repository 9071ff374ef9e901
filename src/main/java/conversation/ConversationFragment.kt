/*
 * Shows the conversation list screen. loadData wires up the title padding, the banner, the tip,
 * the shortcut entries, the list with pull-to-refresh and load-more, and the notification prompt,
 * then asks the presenter for conversations. Results come back through showConversations,
 * appendConversations and showState. EventBus handlers keep the adapter's data list in step with
 * deletions, conversation changes, remark updates and tip taps, so that list is the state every
 * path reads and edits. Ordering relies on orderKey: an entry goes before the first item whose
 * orderKey is less than or equal to its own, so higher keys sit nearer the top.
 */
package conversation

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.ChatManageDialog
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lanvetra.xin.view.home.mine.look.ZenvaNoActivity
import com.lanvetra.xin.view.home.mine.wink.WinkMatchActivity
import com.ralvebex.base.model.RemindInfo
import com.youth.banner.indicator.CircleIndicator
import app.base.BaseFragment
import app.chat.ConversationItem
import app.chat.action.DriftListCallback
import app.chat.action.AppConfig
import app.chat.action.NotificationHelper
import app.chat2.ConversationListEvent
import app.chat2.MessageText
import app.common.getStatusBarHeight
import app.common.logDebug
import app.common.openAppSettings
import app.common.setHidden
import app.common.setThrottledClick
import app.common.setVisible
import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.common.subscribeWithCallback
import app.databinding.ConversationBinding
import app.dispatch.CallbackAdapter
import app.db.DispatchAdapter
import app.event.IdListEvent
import app.event.UserIdEvent
import app.model.LookRecord
import app.model.ImageAction
import app.model.UserProfile2
import app.prefs.AppSettings
import app.prefs.UserCache
import app.resolve.EventTypeResolver
import loadmore.LoadMoreUtils
import app.util.AppUtils
import api.ApiClient
import app.widget.RefreshHeaderView
import org.greenrobot.eventbus.Subscribe

class ConversationFragment : BaseFragment<ConversationBinding, ConversationView, ConversationPresenter>(true), ConversationView,
    ConversationAdapter.ItemClickListener {
    /**
     * Holds the list every handler below reads and edits; it must be attached to the RecyclerView
     * in loadData before notify calls have any visible effect.
     */
    private val adapter = ConversationAdapter()
    /**
     * Passed to loadConversations and read by showConversations to choose between replacing the
     * list and merging into it.
     */
    @JvmField var firstLoad = true
    @JvmField var loading = false

    companion object {
        const val DEFAULT_TYPE = 0
    }
    override fun createBinding(): ConversationBinding {
        return ConversationBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ConversationPresenter {
        return ConversationPresenter()
    }

    /**
     * Full rebind; onConversationEvent sets lazyLoaded when it reorders items while the screen is
     * not shown, so the changes are redrawn here.
     */
    override fun onLazyLoad() {
        adapter.notifyDataSetChanged()
    }

    override fun loadData() {
        //沉浸式
        context?.let { binding.tvTitle.setPadding(0,it.getStatusBarHeight(),0,0) }

        //获取会话列表
        presenter?.loadConversations(firstLoad)

        // The response is handed to a PresenterCallback wrapping the presenter; nothing is
        // subscribed when the presenter is null.
        presenter?.let { subscribeWithCallback(ApiClient.instance.getZenvaNoOne(),null,PresenterCallback(it)) }


        // An empty list leaves the banner and its container untouched, so they keep whatever state
        // the layout gives them.
        val bannerHandler: (List<ImageAction>) -> Unit = { us ->
            if (us.isNotEmpty()) {
                binding.run {
                    llWinkVisitor.setHidden(false)
                    vpBanner.setAdapter(NewsBannerAdapter(vpBanner.context, us))
                    vpBanner.setIndicator(CircleIndicator(vpBanner.context))
                    vpBanner.setVisible()
                }
            }
        }
        // A cached zoneList is reused directly; only when it is empty is newsList requested, with
        // the same handler as the callback.
        if (AppConfig.zoneList.isEmpty()){
            subscribeWithCallback(ApiClient.instance.newsList(),null, DriftListCallback(bannerHandler))
        }else{
            bannerHandler(AppConfig.zoneList)
        }

        //设置小提示
        val isEmpty = (AppConfig.getFunctionControl2().chatTip?.isEmpty())?:true
        binding.tvTip.run {
            // A null chatTip counts as empty through the elvis default, so the tip needs a
            // non-empty text and permission from AppSettings.
            if (!isEmpty && AppSettings.canShowChatTip()) {
                text = AppConfig.getFunctionControl2().chatTip
                setVisible()
            }
            // The handler is set even when the tip stays hidden; a tap records the choice through
            // setShowChatTip before changing visibility.
            setOnClickHandler {
                AppSettings.setShowChatTip()
                setHidden(false)
            }
        }


        //管理对话列表
        binding.tvManage.setOnClickHandler { context?.let { AppUtils.showCenterPopup(it, ChatManageDialog(it),true) } }

        //互相喜欢
        binding.clWink.setThrottledClick {
            context?.let { e5_2.d(it, WinkMatchActivity::class.java) }
        }


        //查看来访
        binding.clLook.setThrottledClick {
            context?.let { e5_2.d(it, ZenvaNoActivity::class.java) }
            // Runs whether or not a context was available for the call above.
            UserCache.lookClear()
        }

        //设置rc和下拉
        binding.rvConversation.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversationFragment.adapter
        }


        binding.srlConversation.run {
            this@ConversationFragment.context?.let { setRefreshHeader(RefreshHeaderView(it)) }
            setOnRefreshListener(CallbackAdapter(5,this@ConversationFragment,binding))
        }

        //检查通知
        if (!NotificationHelper.isNotificationEnabled(context) && AppSettings.canShowNotify()) {
            // Recorded before the dialog appears, so it is stored whichever button the user picks.
            AppSettings.setCanShowNotify()
            context?.showRemindDialog(
                RemindInfo(
                    content = "收到消息随时通知我,消息不错过",
                    okText = "打开通知"
                ),
                null
            ) { context?.openAppSettings() }
        }

        adapter.run {
            // The listener is registered together with clickListener so load-more and item taps
            // both route back to this fragment.
            loadMoreModule.setOnLoadMoreListener(DispatchAdapter(this@ConversationFragment,13))
            clickListener = this@ConversationFragment
        }

    }

    /**
     * Builds the extras in a Bundle, then flattens them into name/value pairs with the user object
     * added first, and passes them with ChatActivity to e5_2.d.
     */
    override fun onItemClick(userConversation: ConversationItem) {
        //打开会话
        val conversation = userConversation.conversation
        val intent = Bundle()
        intent.putInt("chatType", 1)
        intent.putString("chatId",conversation.userID)
        intent.putString("chatName", conversation.showName)
        //草稿
        if (conversation.draftText != null) {
            intent.putString("draftText", conversation.draftText)
            intent.putLong("draftTime", conversation.draftTimestamp)
        }
        //置顶
        intent.putBoolean("isTopChat", conversation.isPinned)
        intent.putString("faceUrl", conversation.faceUrl)
        val context = context
        val user = userConversation.info
        val pairs = ArrayList<Pair<String, Any?>>()
        pairs.add(Pair("user", user))
        // Every key put into the bundle above becomes one pair, so adding an extra there is enough
        // to forward it.
        for (key in intent.keySet()) {
            pairs.add(Pair(key, intent.get(key)))
        }
        if (context != null) {
            e5_2.d(context, ChatActivity::class.java, *pairs.toTypedArray())
        }
    }

    /**
     * 处理删除列表项
     */
    @Subscribe
    fun onConversationDeleteEvent(idListEvent: IdListEvent) {
        // Keeps only items whose conversationID is not in ids; for example, ids [a] with data [a,
        // b] leaves [b]. The filtered list replaces the old one and the whole list is redrawn.
        idListEvent.ids.run {
            val temp: MutableList<ConversationItem> = mutableListOf()
            adapter.data.forEach {
                if (!this.contains(it.conversation.conversationID)) {
                    temp.add(it)
                }
            }
            adapter.setNewInstance(temp.toMutableList())
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 处理会话变化数据
     */
    @Subscribe
    fun onConversationEvent(event: ConversationListEvent) {
        // Events that arrive before the view exists are dropped, because binding is needed below.
        if (viewCreated) {
            // Ordinal 0 updates items in place, 1 hands the whole list to the presenter, and any
            // other value is ignored.
            when (EventTypeResolver.ordinalOf(event.type)) {
                0 -> {
                    // Captured before any item moves, so the scroll-to-top decision reflects where
                    // the user was.
                    val atTop =
                        if (binding.rvConversation.layoutManager is LinearLayoutManager) {
                            (binding.rvConversation.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
                        } else {
                            false
                        }
                    event.conversations.forEach { conversation ->
                        //查找是否表中存在此项
                        val findIndex =
                            adapter.data.indexOfFirst { it.conversation.userID == conversation.userID }
                        logDebug(this, "trace_i", "$findIndex 位置更新")
                        when {

                            //会话未找到
                            findIndex < 0 -> presenter?.onConversationsChanged(event.conversations)
                            //位于顶部，无需移动
                            findIndex == 0 -> {
                                adapter.data[findIndex].apply {
                                    this.conversation = conversation
                                }
                                adapter.notifyItemChanged(findIndex)
                            }
                            //找到,需要移动
                            findIndex < adapter.data.size -> {
                                adapter.data[findIndex].apply {
                                    this.conversation = conversation
                                }
                                //移动到到第n位
                                val moveToPosition = adapter.data.indexOfFirst {
                                    it.conversation.orderKey <= conversation.orderKey
                                }
                                adapter.moveItem(findIndex, moveToPosition)
                                // When the screen is hidden, no redraw is issued; lazyLoaded
                                // defers it to onLazyLoad.
                                if (resumed && visibleHint) {
                                    //刷新移动位置
                                    adapter.notifyItemChanged(moveToPosition)
                                } else {
                                    lazyLoaded = true
                                }
                            }
                            else -> {

                            }
                        }
                    }
                    // Only scrolls if the list was at the top before the update and the screen is
                    // visible, so a user reading further down is not jumped.
                    if (atTop && resumed && visibleHint) {
                        binding.rvConversation.scrollToPosition(0)
                    }
                }

                1 -> presenter?.onConversationsChanged(event.conversations)
                else -> {}
            }
        }
    }

    //监听备注名称更新
    @Subscribe
    fun onNickRemarkUpdateEvent(userIdEvent: UserIdEvent) {
        // Clears nickRemark on each item for that user; there can be more than one match.
        for (datum in adapter.data) {
            if (datum.info.id == userIdEvent.userId) {
                datum.info.nickRemark = null
            }
        }
    }


    @Subscribe
    fun onTipViewClick(event: MessageText) {
        // The event text is treated as a user id and matched against each conversation's userID.
        val userId = event.text
        var needLoad = true
        for (userConversation in adapter.data) {
            if (userConversation.conversation.userID == userId) {
                needLoad = false
                //跳转
                context?.let { ChatActivity.ChatNavigator.start(it, userConversation.info) }
                break
            }
        }
        //没有数据，则加载数据
        if (needLoad) {
            // Without a matching row, the user is fetched by the parsed id, and only the first
            // returned profile opens the chat; an empty result opens nothing.
            subscribeWithCallback(ApiClient.instance.getUserList(AppUtils.parseUserId(userId).toString()),null) { us: List<UserProfile2> ->
                val user = us.firstOrNull()
                if (user != null) {
                    context?.let { ChatActivity.ChatNavigator.start(it, user) }
                }
            }
        }
    }

    override fun showState(look: LookRecord) {
        val user = look.lookUser
        val avAvatar: AvatarView = binding.avAvatar
        avAvatar.setUser(user, true, null)
        avAvatar.run {
            this.animation = AnimationUtils.loadAnimation(context,R.anim.anim_breath_fast)
        }
        // Both values are in seconds; a missing lastLookTime becomes 0, so the visit counts as
        // old.
        val now = System.currentTimeMillis() / 1000
        val lookTime = look.lastLookTime ?:0
        var text = "访客列表"
        // A visit under 600 seconds old, e.g. now 1000 and lookTime 500, gets the recent-visit
        // text; otherwise a positive newFansNum picks the new-visitors text, and the default
        // stays.
        if (now - lookTime < 600) {
            text = "刚刚来访"
        } else {

            var s2 = UserCache.get()?.newFansNum ?: 0
            if(s2>0) text = "新增访客"

        }
        binding.tvLook.text = text
    }

    /**
     * 响应对话列表刷新
     */
    override fun showConversations(data: MutableList<ConversationItem>) {
        // Ends the refresh animation on both first and later loads.
        binding.srlConversation.finishRefresh()

        if (firstLoad) {
            adapter.setNewData(data)
        }else{
            // Later pages skip items whose info.id is already listed, so repeated rows from the
            // server are not added twice.
            val temp = mutableListOf<ConversationItem>()
            data.forEach {
                if (!adapter.data.any { item -> item.info.id == it.info.id }){
                    temp.add(it)
                }
            }
            adapter.addData(temp)
        }


        // An empty page shows the empty state through LoadMoreUtils; any other page just completes
        // the load-more.
        if (data.size == 0) {
            LoadMoreUtils.showEmpty(adapter.loadMoreModule)
        }else{
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun appendConversations(data: ArrayList<ConversationItem>) {
        // An empty adapter takes the list as given, without dedupe or ordering.
        if (adapter.data.isEmpty()){
            adapter.setNewData(data)
        }else{
            val atTop = if (binding.rvConversation.layoutManager is LinearLayoutManager) {
                (binding.rvConversation.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
            } else {
                false
            }
            data.forEach {
                //新会话
                if (!adapter.data.any {
                        item -> item.conversation.conversationID == it.conversation.conversationID }) {
                    // Inserts before the first item with orderKey <= the new one, or at the end if
                    // none. For example, keys [90, 50] put 70 at index 1 and 10 at index 2.
                    val findIndex =
                        adapter.data.indexOfFirst { item -> item.conversation.orderKey <= it.conversation.orderKey }.let { i -> if (i >= 0) i else adapter.data.size }

                    if (findIndex >= 0) {
                        adapter.data.add(findIndex, it)
                        // Adapter positions are shifted by one when a header layout is present.
                        adapter.notifyItemInserted(findIndex + if (adapter.hasHeaderLayout()) 1 else 0)
                        //limit no data CASE
                        if (adapter.data.size == 1) {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            // Keeps the user at the top if they were there before the inserts.
            if (atTop) binding.rvConversation.scrollToPosition(0)
        }
    }

}
