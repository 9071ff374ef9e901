/*
 * Hosts the main screen: five tab fragments in a non-swipeable pager switched by a bottom
 * navigation bar, plus EventBus handlers that refresh tab badges, handle logout, send thumb and
 * follow requests, and react to IM notifications. onCreate starts a heartbeat coroutine on the IO
 * dispatcher, and onResume restarts it once it has finished. initView then loads ban words,
 * nickname remarks and the location, sets up the pager and refreshes every badge. Badge numbers
 * come from StoreLimits (UserCache) and ImState, and each handler redraws only its own tab. The
 * companion's isActive flag is true from onCreate until onDestroy, and heartbeatCounter is shared
 * between onResume and the heartbeat loop.
 */
package com.lanvetra.xin.view.home

import tab.TabFragmentAdapter
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.WindowManager
import api.ApiClient
import app.base.BaseActivity
import app.base.PermissionActivity
import com.amap.api.mapcore.util.e5_2
import com.amap.api.mapcore.util.v8_2
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.AppCommentDialog
import com.lanvetra.xin.custom.dialog.NeedRealUseDialog
import com.lanvetra.xin.custom.dialog.boom.BoomRemindDialog
import com.lanvetra.xin.custom.dialog.user.UserActionDialog
import com.lanvetra.xin.view.entry.flash.FlashActivity
import com.lanvetra.xin.view.home.index.wink.WinkEachActivity
import com.tencent.qcloud.tuicore.TUILogin
import com.umeng.analytics.MobclickAgent
import conversation.ConversationFragment
import app.chat.action.AppConfig
import app.chat.action.LocationHelper2 as LocationHelper
import app.chat.action.NickRemarkUpdateAction
import app.chat.action.FloatingTipHandler as TipManager
import app.databinding.HomeBinding
import app.drift.DriftFragment
import app.event.FeedLoadState
import app.dispatch2.Dispatcher
import app.event.FeedBelongEvent
import app.event.FeedThumbEvent
import event.HeartbeatEvent
import app.event.IndexEvent
import app.event.OpenEvent
import app.event.UnReadMessageEvent
import event.UserEvent
import app.event.UserLogoutEvent
import app.event.UserUpdateEvent
import app.event.UserWatchEvent
import app.common.cachedRequest
import app.common.onClick
import app.common.schedule
import app.common.showToast
import app.feed.FeedContainerFragment
import homepage.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.im.login.BlockUserAction
import app.im.login.EmptyLoginCallback
import app.im.login.ErrorNoOpAction
import app.im.login.ImLoginPresenter
import app.im.login.ImLoginView
import app.im.login.NoOpAction
import app.im.login.NoOpConsumer
import app.im.login.PushDeviceUploadTask
import app.im.login.UnblockUserAction
import app.mine.MineFragment
import app.model.VersionedList as NickRemarkInfo
import app.model.NotifyInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.bus.UnreadChangedEvent
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionChecker as PermissionUtils
import app.prefs.BanWordFilter
import app.prefs.PrefStore
import app.prefs.UserCache as StoreLimits
import app.prefs.UserCache
import app.chat.tip.NoOpAction as AvatarLoadedAction
import app.chat.tip.AppUtils as FloatingTipHandler
import app.chat.tip.ChatLaunchAction as MatchChatClickAction
import app.chat.tip.MatchFloatView
import app.util.ActivityTracker
import app.util.AppUtils
import push.CommentEvent
import unread.DriftUnreadEvent
import unread.FansEvent
import unread.LookEvent
import unread.MineUnreadEvent
import push.ThumbEvent
import unread.WinkEvent

/**
 * Most handlers and network calls run only while presenter is non-null, so when the presenter is
 * absent they do nothing.
 */
class HomeActivity : PermissionActivity<HomeBinding, ImLoginView, ImLoginPresenter>(true), ImLoginView {
    /**
     * Page order comes from the argument order given to the adapter in initView: this HomeFragment
     * is page 0, then FeedContainerFragment, DriftFragment, ConversationFragment, and MineFragment
     * is page 4.
     */
    private val mineTabFragment by lazy { HomeFragment() }
    private val messageTabFragment by lazy { FeedContainerFragment() }
    private val discoverTabFragment by lazy { DriftFragment() }
    private val profileTabFragment by lazy { ConversationFragment() }
    private val homeTabFragment by lazy { MineFragment() }
    /**
     * Holds the running heartbeat coroutine; onResume replaces it only after it has completed, and
     * onDestroy cancels it.
     */
    private var refreshJob: Job? = null
    /**
     * Written on the main thread in onResume and read and incremented by the IO heartbeat loop, so
     * writes must be visible across threads.
     */
    @Volatile
    private var heartbeatCounter = 0

    companion object HomeActivityLauncher {
        var isActive = false

        /**
         * Always reloads function control with an empty callback; the context and this class go to
         * e5_2.d only when context is non-null, so the null call made at logout does only the
         * reload.
         */
        fun startHome(context: Context?) {
            AppConfig.loadFunctionControl { }
            if (context != null) {
                e5_2.d(context, HomeActivity::class.java)
            }
        }
    }

    override fun createPresenter(): ImLoginPresenter = ImLoginPresenter()

    override fun createBinding(): HomeBinding = HomeBinding.inflate(layoutInflater)

    override fun initView() {
        MobclickAgent.onProfileSignIn(StoreLimits.userId.toString())
        if (presenter != null) {
            // Request errors are ignored, and a response with null data adds no words.
            ApiClient.instance.getBanStrList().schedule().subscribe({ it.data?.let { rules -> BanWordFilter.addBanWordList(rules.toMutableList()) } }, {})
            // The cached JSON is restored into PrefStore first, so the request below sends the
            // stored version; when nothing is cached, the version sent is null.
            val res = UserCache.getByUser("nick_remark")
            if (res.isNullOrEmpty().not()) {
                PrefStore.nickRemarkInfo = Gson().fromJson(res, NickRemarkInfo::class.java)
            }
            val version = PrefStore.nickRemarkInfo?.version
            ApiClient.instance.nickRemarkList(
                PrefStore.nickRemarkInfo?.version
            ).cachedRequest(null, NickRemarkUpdateAction(version))
        }
        presenter?.init()
        AppConfig.loadFunctionControl { }
        // Paging is disabled, so the page changes only through mNavigation.action; an offscreen
        // limit of 5 keeps all five pages alive when switching.
        binding.mViewPager.scrollable = false
        binding.mViewPager.setOffscreenPageLimit(5)
        binding.mViewPager.setAdapter(
            TabFragmentAdapter(
                supportFragmentManager,
                mineTabFragment, messageTabFragment, discoverTabFragment, profileTabFragment,
                homeTabFragment
            )
        )
        // The navigation index is used directly as the pager page, with no smooth scroll.
        binding.mNavigation.action = { index ->
            binding.mViewPager.setCurrentItem(index, false)
        }
        // The location is requested only when PermissionUtils reports the location permissions as
        // granted; any exception thrown by the request is swallowed.
        if (PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            try {
                LocationHelper.requestLocation(this, null) { info ->
                    if (presenter != null) {
                        info.let { list ->
                            ApiClient.instance.refreshLocation(
                                list.province?.replace("省", "") ?: "", list.city?.replace("市", "") ?: "",
                                list.lat, list.lng
                            ).cachedRequest(null, NoOpConsumer)
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
        // Called once here so that all badges and the real-name check run at startup, before any
        // UserEvent arrives.
        refreshUser(UserEvent())
        binding.mNavigation.setActive(3)
    }

    /**
     * show or hide position badge
     */
    fun updateTabBadge(type: Int) {
        // The type is the navigation tab index: 2 shows the remind count, 3 the drift unread
        // count, 4 the IM unread count and 5 the mine unread count. Any other value, such as the 0
        // passed from refreshUser, recurses over all four. A tab with nothing pending gets 0.
        when (type) {
            2 -> {
                if (StoreLimits.haveRemind()) {
                    binding.mNavigation.setBadgeCount(StoreLimits.remindNum(), 2)
                } else {
                    binding.mNavigation.setBadgeCount(0, 2)
                }
            }
            3 -> {
                binding.mNavigation.setBadgeCount(StoreLimits.driftUnread(), 3)
            }
            4 -> {
                binding.mNavigation.setBadgeCount(app.im.ImState.unreadCount, 4)
            }
            5 -> {
                if (StoreLimits.haveMineUnread()) {
                    binding.mNavigation.setBadgeCount(StoreLimits.mineUnread(), 5)
                } else {
                    binding.mNavigation.setBadgeCount(0, 5)
                }
            }
            else -> {
                updateTabBadge(2)
                updateTabBadge(3)
                updateTabBadge(4)
                updateTabBadge(5)
            }
        }
    }

    override fun onBackPressed() {
        // moveTaskToBack gets isFinishing, which is normally false here, so Back sends the task to
        // the background instead of finishing this activity.
        moveTaskToBack(isFinishing)
    }

    //登出监听
    @Subscribe
    fun doDeleteUserEvent(event: UserLogoutEvent) {
        // Order on logout: sign off analytics, log out of IM, reload function control, clear the
        // cached AppConfig lists and function control, pass FlashActivity to e5_2.d, then finish.
        MobclickAgent.onProfileSignOff()
        if (presenter != null) {
            TUILogin.logout(EmptyLoginCallback())
        }
        startHome(null)
        AppConfig.matchList.clear()
        AppConfig.driftScreenRules.clear()
        AppConfig.matchScreenRules.clear()
        AppConfig.taskTypes = emptyList()
        AppConfig.driftTags.clear()
        AppConfig.coinPrices.clear()
        AppConfig.functionControl = null
        e5_2.d(this, FlashActivity::class.java)
        finish()
    }

    //用户信息更改
    @Subscribe
    fun doRefreshUserEvent(event: UserUpdateEvent) {
        if (presenter != null) {
            ImLoginPresenter.uploadSelfInfo()
        }
    }

    @Subscribe
    fun pushThumbed(event: ThumbEvent) {
        // Thumb and comment pushes both refresh the remind badge on tab 2.
        updateTabBadge(2)
    }

    //有评论提醒
    @Subscribe
    fun pushCommented(event: CommentEvent) {
        updateTabBadge(2)
    }

    @Subscribe
    fun visitorUnReadEvent(event: LookEvent) {
        updateTabBadge(5)
    }

    @Subscribe
    fun fansUnReadEvent(event: FansEvent) {
        updateTabBadge(5)
    }

    /**
     * The three overloads share a name, but EventBus dispatches by parameter type, so each one
     * receives only its own event class.
     */
    @Subscribe
    fun fansUnReadEvent(event: DriftUnreadEvent) {
        updateTabBadge(3)
    }

    @Subscribe
    fun fansUnReadEvent(event: MineUnreadEvent) {
        updateTabBadge(5)
    }

    @Subscribe
    fun youngModeEvent(event: OpenEvent) {
        // Home is closed only when the event reports open; a closing event is ignored.
        if (event.open) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting the counter gives the loop its full number of rounds again. A job that is
        // still running keeps going with the reset counter, and a job that has completed is
        // relaunched.
        heartbeatCounter = 0
        if (refreshJob?.isCompleted == true) {
            refreshJob = launchHeartbeat()
        }
        val loginPresenter = presenter
        // Device push upload runs at most once per 1000 ms across resumes, measured against the
        // presenter's lastPushTime, and only when UserCache.canPushDevice() allows it.
        if (loginPresenter != null && System.currentTimeMillis() - loginPresenter.lastPushTime >= 1000L) {
            loginPresenter.lastPushTime = System.currentTimeMillis()
            if (UserCache.canPushDevice()) {
                try {
                    AppConfig.preparePushDevice()
                    // The upload runs on the IO dispatcher; exceptions thrown while preparing or
                    // launching it are swallowed.
                    GlobalScope.launch(Dispatchers.IO, block = PushDeviceUploadTask(null))
                } catch (e: Exception) {

                }
            }
        }
        try {
            // Every resume clears all of this app's shown notifications; a failure to get the
            // service is ignored.
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()
        } catch (e: Exception) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelect(event: IndexEvent) {
        // Only indexes 3 and 2 are mapped, to featureTab and feedTab; other indexes change
        // nothing.
        if (event.index == 3) {
            binding.mNavigation.setActive(binding.mNavigation.featureTab)
        } else if (event.index == 2) {
            binding.mNavigation.setActive(binding.mNavigation.feedTab)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUser(event: UserEvent) {
        // Passing 0 falls into the else branch of updateTabBadge and refreshes all four badges.
        updateTabBadge(0)
        // A missing user or a missing needRealUse counts as 0, so the non-cancellable real-name
        // dialog appears only for positive values.
        val needRealUse = StoreLimits.get()?.needRealUse ?: 0
        if (needRealUse > 0) {//强制需要实名认证
            AppUtils.showDialog(this, NeedRealUseDialog(this), false)
        }
    }

    @Subscribe
    fun toBanWordEvent(event: WinkEvent) {
        // The dialog goes on the topmost tracked activity, which need not be this one; its
        // callback shows the Bomb tip. With no top activity, nothing is shown.
        ActivityTracker.topActivity?.let {
            AppUtils.showDialog(it, BoomRemindDialog(it) {
                TipManager.show(TipManager.TipType.Bomb)
            }, false)
        }
    }

    @Subscribe
    fun toThumbEvent(event: FeedBelongEvent) {
        presenter?.run {
            // When thumbed, success is handled by Dispatcher(event, 6); when not thumbed, success
            // posts FeedThumbEvent with false. Errors are ignored on both paths.
            if (event.thumbed) {
                ApiClient.instance.thumbFeed(event.feedId, event.belongId).schedule().subscribe(Dispatcher(event, 6), {})
            } else {
                ApiClient.instance.cancelThumbFeed(event.feedId, event.belongId).schedule().subscribe({
                    EventBus.getDefault().post(FeedThumbEvent(event.feedId, false))
                }, {})
            }
        }
    }

    @Subscribe
    fun toWatchedEvent(event: UserWatchEvent) {
        if (presenter != null) {
            if (event.watched) {
                // Both follow and unfollow show the same failure toast; on success the event is
                // passed to BlockUserAction or UnblockUserAction.
                ApiClient.instance.addWatched(event.userId).cachedRequest({ showToast("操作失败") }, BlockUserAction(event))
            } else {
                ApiClient.instance.cancelWatched(event.userId).cachedRequest({ showToast("操作失败") }, UnblockUserAction(event))
            }
        }
    }

    @Subscribe(sticky = true)
    fun imNotifyEvent(notify: NotifyInfo) {
        // The sticky event is removed before it is handled, so it is processed once and is not
        // delivered again when a subscriber registers later.
        EventBus.getDefault().removeStickyEvent(notify)
        if (notify.haveVibrate()) {
            PrefStore.vibrate()
        }
        // The checks form one else-if chain, so only the first matching notification kind is
        // handled.
        if (notify.isUsersDialog()) {
            ActivityTracker.topActivity?.let {
                notify.dialogNotify?.let { dialog ->
                    if (dialog.actionUrl == "matchChat") {
                        dialog.users?.firstOrNull()?.let { user ->
                            if (FloatingTipHandler.floatingShown.not()) {
                                if (FloatingTipHandler.floatingView == null) {
                                    FloatingTipHandler.floatingView = MatchFloatView(App.instance)
                                }
                                FloatingTipHandler.floatingView?.let { floatView ->
                                    floatView.binding.avAvatar.setUser(user, false, AvatarLoadedAction)
                                    floatView.binding.tvSuccess.onClick(MatchChatClickAction(user))
                                }
                                // floating match tip shown at the top of the current activity
                                val params = WindowManager.LayoutParams()
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                                params.width = WindowManager.LayoutParams.MATCH_PARENT
                                params.format = PixelFormat.TRANSLUCENT
                                params.windowAnimations = R.style.topInOut
                                params.flags = 67240096
                                params.packageName = App.instance.packageName
                                params.gravity = Gravity.TOP
                                // From API 28, the window may extend into the short-edge display
                                // cutout.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    params.layoutInDisplayCutoutMode =
                                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                                }
                                try {
                                    val activity = ActivityTracker.topActivity
                                    // floatingShown is set only after addView succeeds. If the
                                    // activity is finishing or addView throws, the flag stays
                                    // false, so the next matchChat notification tries again.
                                    if (activity != null && !activity.isFinishing) {
                                        (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                            .addView(FloatingTipHandler.floatingView, params)
                                        FloatingTipHandler.floatingShown = true
                                    }
                                } catch (e: IllegalStateException) {

                                } catch (e: WindowManager.BadTokenException) {

                                }
                            }
                        }
                        if (v8_2.f == null) {
                            v8_2.f = v8_2.e?.getBoolean("notification.vibrate", true) ?: true
                        }
                        if (v8_2.f!!) {
                            (App.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).run {
                                if (hasVibrator()) {
                                    // The pattern {0, 800} with repeat -1 starts at once and
                                    // vibrates for 800 ms a single time.
                                    vibrate(longArrayOf(0L, 800L), -1)
                                }
                            }
                        }
                    } else {
                        // Any actionUrl other than "matchChat" shows a non-cancellable
                        // UserActionDialog on the top activity.
                        AppUtils.showDialog(it, UserActionDialog(it, dialog), false)
                    }
                }
            }
        } else if (notify.isRefreshUser()) {
            if (presenter != null) {
                ImLoginPresenter.uploadSelfInfo()
            }

            // reasonType 10 posts a WinkEvent, which toBanWordEvent turns into the bomb dialog; 17
            // passes the user to e5_2.d with WinkEachActivity; other values only upload self info.
            when (notify.reasonType) {
                10 -> {
                    EventBus.getDefault().post(WinkEvent())
                }
                17 -> {
                    notify.user?.let { user ->
                        e5_2.d(this, WinkEachActivity::class.java, Pair("user", user))
                    }
                }
            }
        } else if (notify.isAlbumTag()) {
            // Album loading is started with an empty callback, so its result is not used here.
            LocalMediaPageLoader(
                ActivityTracker.topActivity,
                SelectorConfig()
            ).loadAllAlbum { }
        } else if (notify.isVipInfoRefresh()) {
            AppConfig.loadVipList({ }, true)
        } else if (notify.isAPPComment()) {
            // Unlike the other dialogs, this one is shown with the flag set to true.
            AppUtils.showDialog(this, AppCommentDialog(this), true)
        }
    }

    override fun onDestroy() {
        // The heartbeat is cancelled before super.onDestroy, and isActive is cleared afterwards.
        refreshJob?.cancel()
        super.onDestroy()
        isActive = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActive = true
        // heartbeat: periodically refresh the login time
        refreshJob = launchHeartbeat()
    }

    private fun launchHeartbeat(): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            // Settings are re-read on every round. With the defaults of a count of 5 and 30 s, the
            // counter runs 0 through 5, giving six rounds, each delaying 30 × 1000 = 30000 ms
            // before the request.
            while (heartbeatCounter <= (AppConfig.getSettings().heartbeatCount ?: 5)) {
                heartbeatCounter++
                delay((AppConfig.getSettings().heartbeatTime ?: 30) * 1000L)
                // Presenter is checked after the delay, so the login-time request is skipped if
                // the presenter is gone by then.
                if (presenter != null) {
                    ApiClient.instance.refreshLoginTime().cachedRequest(ErrorNoOpAction, NoOpAction)
                }
                // HeartbeatEvent is posted only while BaseActivity.activityCount is 0.
                if (BaseActivity.activityCount == 0) {
                    EventBus.getDefault().post(HeartbeatEvent())
                }
            }
        }
    }

    //动态是否有刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedTabEvent(event: FeedLoadState) {
        // The navigation bar gets the feed load state directly to show the refresh state on the
        // feed tab.
        binding.mNavigation.setRefresh(event)
    }

    @Subscribe
    fun onUnReadMessageEvent(event: UnReadMessageEvent) {
        // Conversation unread changes refresh the IM badge on tab 4.
        updateTabBadge(4)
    }

    // the sea's reminders were opened
    @Subscribe
    fun onUnreadChangedEvent(event: UnreadChangedEvent) {
        // Drift unread changes refresh the badge on tab 3, the same as DriftUnreadEvent.
        updateTabBadge(3)
    }
}
