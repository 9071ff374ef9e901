/*
 * Shows another user's profile page, with avatar, remark, status, intro, tags, album, a feed tab,
 * and buttons to chat, send a gift, open a menu or follow. The companion opener screens out banned
 * and official accounts, then starts the screen with the profile under the "user" extra. initView
 * renders that copy at once and asks the presenter for fresh data, which returns through
 * showUserDetail. bindUser is the single full re-render, run again on each update. Follow clicks
 * only post a UserWatchEvent; the UI changes when a matching UserWatchedEvent comes back.
 */
package com.lanvetra.xin.view.home.index.person

import app.chat.action.AppConfig
import app.chat.action.UserActionHelper
import tab.TabFragmentAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.feature.play.PlaySquareActivity
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.ralvebex.base.model.RemindInfo
import app.common.getStatusBarHeight
import app.common.hidden
import app.common.onClick
import app.common.showRemindDialog
import app.common.showToast
import app.common.subscribeRequest
import app.common.subscribeSimple
import app.common.visible
import app.databinding.ActivityPersonBinding
import app.event.SendUserEvent
import app.event.UserWatchEvent
import app.event.UserWatchedEvent
import gift.GiftDialog
import app.status.StatusUpdater
import app.model.UserProfile2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import home.person.FeedListFragment
import home.person.PersonAlbumAdapter
import home.person.PersonAlbumPresenter
import home.person.PersonAlbumView
import home.person.PersonMenuHandler
import home.person.RemindTipHandler
import app.prefs.UserCache
import app.util.AppUtils

class PersonActivity : BaseActivity<ViewBinding, PersonAlbumView, BasePresenter<PersonAlbumView>>(true),PersonAlbumView{

    /**
     * start and open behave the same. The ban check runs first, so a banned official account gets
     * the ban dialog rather than the toast. The dialog needs a non-null context, while the toast
     * does not use it.
     */
    companion object navigator{
        @JvmStatic fun start(context: Context?, user: UserProfile2) = open(context, user)
        fun open(context: Context?, user: UserProfile2){

            if(user.isBan){
                context?.showRemindDialog(RemindInfo("该用户已被封号处理"), null){ }
                return
            }
            if(user.isOffice){
                showToast("官方账号")
                return
            }
            // The key "user" must match the one initView reads with getSerializableExtra.
            context?.let { e5_2.d(it, PersonActivity::class.java, arrayOf<Pair<String, Any?>>(Pair("user", user))) }
        }
    }

    /**
     * Null until initView. showUserDetail replaces it with the server copy, and watchedEvent
     * changes only its watched flag.
     */
    var user: UserProfile2?=null

    /**
     * One adapter lives for the whole activity, so each rebind swaps its list instead of creating
     * a new adapter.
     */
    private val albumAdapter by lazy {PersonAlbumAdapter()}

    override fun initView() {
        user = intent.getSerializableExtra("user") as UserProfile2
        // Binding the intent copy first fills the page while loadUserInfo is still running. The
        // presenter later calls showUserDetail, which binds again.
        bindUser()
        (presenter as PersonAlbumPresenter?)?.loadUserInfo(user?.id?:0L)
        (binding as ActivityPersonBinding).mPager.adapter = TabFragmentAdapter(
            supportFragmentManager,
            FeedListFragment().apply {
                // The feed fragment gets the user id, or 0 when no user is set.
                arguments = Bundle().apply { putLong("id", this@PersonActivity.user?.id?:0L) }
            }
        )
        val manager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        (binding as ActivityPersonBinding).rvAlbum.layoutManager = manager
        (binding as ActivityPersonBinding).rvAlbum.adapter = albumAdapter
    }

    override fun createBinding(): ViewBinding  =  ActivityPersonBinding.inflate(layoutInflater)



    override fun createPresenter(): BasePresenter<PersonAlbumView>? = PersonAlbumPresenter()

    /**
     * Presenter callback with fresh data. Every entry in the shared watchedUsers list with this id
     * is pointed at the new object, not just the first one found.
     */
    override fun showUserDetail(user: UserProfile2) {
        this.user = user
        AppConfig.watchedUsers.forEach {
            if(it.userId == user.id){
                it.user = user
            }
        }
        bindUser()
    }

    @SuppressLint("SetTextI18n")
    fun bindUser(){
        // Returns at once when no user is set. Each call overwrites texts, visibility and click
        // listeners, so it is safe to call again after any change.
        val user = user?:return
        val binding = binding as ActivityPersonBinding

        //头像
        binding.avAvatar.setUser(user, false){}
        //积分
        val reportScore = user.reportScore?:0
        // A null reportScore counts as 0, so the badge shows only for a positive score.
        binding.tvReportScore.apply {
            if(reportScore>0){
                setUser(user)
                visible()
            }else{
                hidden(false)
            }
        }

        //本色
        if(user.havePlay()){
            binding.llPlay.apply {
                visible()
                onClick { e5_2.d(this@PersonActivity, PlaySquareActivity::class.java, arrayOf<Pair<String, Any?>>()) }
            }
            binding.tvPlay.text =  "${user.play?.type?.name} : ${user.play?.content}"
        }else{
            binding.llPlay.hidden(false)
        }

        //实名
        binding.tvReal.visibility = if (!user.haveAlbum() || user.hideAlbum==1) View.GONE else View.VISIBLE


        //toolbar 高度
        binding.ivBack.onClick { finish() }
        binding.flTitle.setPadding(0, getStatusBarHeight(), 0,0)

        //备注
        val remark = StatusUpdater.remarks?.list?.firstOrNull { it.remarkId == user.id }?.remark
        user.nickRemark = remark?:user.nick
        binding.mNickText.refreshNick(user)
        if (user.nickRemark==user.nick){
            binding.tvRemark.hidden(false)
        }else{
            binding.tvRemark.apply {
                visible()
                text = "备注：${user.nickRemark}"
            }
        }

        //性别
        binding.svSex.bindUser(user, false)

        // Info信息行 ：星座 城市
        binding.mInfoText.text = "${user.constellation}  ${user.homeProvince ?: ""}"


        //不是自己且未被封号
        if (!user.isSelf && !user.isBan) {
            //送礼物
            binding.ivGift.apply {
                onClick {

                    //第二个参数代表 来源
                    GiftDialog(user,"person").show(supportFragmentManager,"person")
                }
                //设置动画
                val animation = AnimationUtils.loadAnimation(context,
                    R.anim.anim_breath_fast)
                // Breathing animation that hints the gift button is tappable.
                setAnimation(animation)
            }
            binding.svSun.onClick {
                binding.showToast("Ta的阳光值为${user.creditValueString ?: user.creditValue?.toString()}")
            }

            binding.llChatSun.onClick {
                binding.showToast("和Ta聊天需要阳光值不少于${user.chatCredit?.toString()},当前值为${UserCache.get()?.creditValue?.toString()}")
            }

            // With chatSingleApi the chat button is set from the server reply through
            // RemindTipHandler. Otherwise the label is worked out here, and the gift requirement
            // takes priority over the credit check.
            if(user.chatSingleApi == true){
                subscribeSimple(ApiClient.getInstance().chatButtonShow(),RemindTipHandler(this))
            }else{

                binding.mChatLayout.text = when{
                    //判断是否需要送礼物
                     user.chatNeedGift == true -> "Ta设置了需要赠送礼物才能聊天"
                    //判断是否能聊
                    UserCache.homeCanChat(user) -> "立即聊天"
                    else -> "和Ta聊天需阳光值达到${user.chatCredit}"
                }
                binding.mChatLayout.onClick {

                    // Click path: a gift requirement is checked on the server. Otherwise the user
                    // can chat and ChatActivity opens. Otherwise VIP users get a dialog with one
                    // action, and others get one with a VIP action and a credit action.
                    if (user.chatNeedGift == true){
                        subscribeRequest(ApiClient.getInstance().checkChatNeedGift(user.id), null, PersonChatLauncher(user,this))
                    }else{
                        if (UserCache.homeCanChat(user)){
                            ChatActivity.open(this,user)
                        }else{
                            if(UserCache.isVip()){
                                showRemindDialog(
                                    RemindInfo("Ta聊天门槛限制为${user.chatCredit}活力值\n在社区活跃互动会增加活力值","阳光活力值不足","查看活力值"),
                                    null,
                                    PersonSunLauncher(this)
                                )
                            }else{
                                showRemindDialog(
                                    RemindInfo("Ta聊天限制为${user.chatCredit}活力值\n开通会员或在社区活跃互动会增加活力值","阳光活力值不足","开通会员","查看活力值"),
                                    PersonSunRedirect(this),
                                    PersonVipDialogAction(this)
                                )
                            }
                        }
                    }

                }
            }

            //菜单
            binding.ivMore.onClick {
                // Passes the field this.user, which holds the latest profile when the menu is
                // clicked.
                UserActionHelper.showUserMenu(this, this.user,"person", PersonMenuHandler(this))
            }

            //关注 或 取消关注
            if(user.watched()){
                // Followed state: dimmed text, and a click asks to unfollow. Nothing is redrawn
                // here; watchedEvent rebinds when the result arrives.
                binding.tvWatch.text = "已关注"
                binding.tvWatch.alpha = 0.7F
                binding.tvWatch.onClick {
                    // The event is posted only while a presenter exists.
                    if (presenter != null) {
                        EventBus.getDefault().post(UserWatchEvent(user.id, false))
                    }
                }
            }else{
                binding.tvWatch.text = "关注"
                binding.tvWatch.alpha = 1F
                binding.tvWatch.onClick {
                    if (presenter != null) {
                        EventBus.getDefault().post(UserWatchEvent(user.id, true))
                    }
                }

            }
        }else{
            // For your own profile or a banned user, chat, menu, follow and gift are all removed.
            binding.mChatLayout.hidden(true)
            binding.ivMore.hidden(true)
            binding.tvWatch.hidden(true)
            binding.ivGift.hidden(true)
        }

        //状态
        if(user.isBanWord()){
            // The ban overrides the info text set above with the remaining time, shown in pink.
            binding.lvDizzy.apply {
                visible()
                binding.mInfoText.text = "眩晕禁言状态 剩余${user.banWordTime()}"
                StatusUpdater.setTextColor(binding.mInfoText,R.color.pink2)
            }
        }else{
            // Resets the colour so that a rebind after a ban ends clears the pink.
            StatusUpdater.setTextColor(binding.mInfoText,R.color.text_light)
        }


        binding.tvStatus.apply {
            // The status line is shown only while banWordRunning is true.
            if(user.banWordRunning()){
                text = user.banWordStr()
                visible()
            }else{
                hidden(false)
            }
        }

        //阳光值
        binding.svSun.setUser(user)
        binding.tvChatSunMin.text = user.chatCredit?.toString()

        AppUtils.loadAvatar(binding.avHead, user.avatar)


        //个人简介
        if(user.intro.isNullOrEmpty()){
            binding.tvIntro.hidden(false)
            binding.ivIntro.hidden(false)
        }else{
            binding.tvIntro.visible()
            binding.ivIntro.visible()
            binding.tvIntro.text = user.intro
        }


        //个人资料
        var desc = ""
        // Fields are joined with " · " in the order purpose, profession, height, weight. For
        // example, purpose null, profession "X" and height 170 give "X · 170cm".
        if(user.height!=null||user.weight!=null||!user.purpose.isNullOrBlank()||!user.profession.isNullOrBlank()){
            if(user.purpose!=null){
                desc = "${user.purpose}"
            }
            if(user.profession!=null){
                if(desc.isNotEmpty()){
                    desc +=  " · "
                }
                desc += user.profession
            }
            if(user.height!=null){
                if(desc.isNotEmpty()){
                    desc +=  " · "
                }
                desc += "${user.height}cm"
            }
            if(user.weight!=null){
                if(desc.isNotEmpty()){
                    desc +=  " · "
                }
                desc += "${user.weight}kg"
            }
            binding.mShapeText.text = desc
            binding.mShapeText.visible()
        }else{
            binding.mShapeText.hidden(false)
        }

        //个人特征
        if(user.tags.isNullOrEmpty()){
            binding.tagGroup.hidden(false)
        }else{
            binding.tagGroup.visible()
            user.tags?.let { binding.tagGroup.setTags(3, it) }
        }

        //相册
        if(user.album.isNullOrBlank() || user.hideAlbum == 1){
            binding.rvAlbum.hidden(false)
        }else{
            // The album string is comma separated, so "a.jpg,b.jpg" becomes two items in the
            // strip.
            val items = user.album?.split(",")?.toMutableList()
            albumAdapter.setList(items)
            binding.rvAlbum.visible()
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftSuccessEvent(sendUserEvent: SendUserEvent) {
        // After a gift to this user is sent, the chat button is refreshed with the same server
        // call as the chatSingleApi branch.
        if (user?.id == sendUserEvent.sendUserId ) {
            subscribeSimple(ApiClient.getInstance().chatButtonShow(),RemindTipHandler(this))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun watchedEvent(watchedEvent: UserWatchedEvent) {
        if (user?.id == watchedEvent.userId) {
            // Copies the new watched flag and rebinds, so the follow button switches text, alpha
            // and click action.
            user?.watched = watchedEvent.watched
            bindUser()
        }
    }


}
