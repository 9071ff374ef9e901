/*
 * Builds a one-to-one chat from the User passed in the intent. It sets the title and the menu,
 * fills the guide strip, embeds TUIC2CChatFragment for the chat id and adds eight entries to the
 * input's more panel. Whether the guide strip is shrunk is stored per user in AppSettings;
 * showGuide opens the strip and clears that flag. A credit check at the end may cover the screen
 * with ChatLimitCreditDialog.
 */
package com.lanvetra.xin.view.home.message.chat

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePresenter
import app.base.BaseView
import app.base.PermissionActivity
import app.databinding.ChatActivityBinding
import app.prefs.AppSettings
import app.util.xinKey
import app.chat.action.UserActionHelper
import chat.actions.AskGiftClickListener
import chat.actions.CaptureClickListener
import chat.actions.ChatGuideAdapter
import chat.actions.ChatGuideClickListener
import chat.actions.DiceGameClickListener
import chat.actions.FastPhotoClickListener
import chat.actions.GiveGiftClickListener
import chat.actions.SendPhotoClickListener
import chat.actions.VideoRecordClickListener
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import model.User

/**
 * The chat screen: the C2C chat page for the user, the guide strip, the menu and the 'more' actions.
 */
class ChatActivity : PermissionActivity<ChatActivityBinding, BaseView, BasePresenter<BaseView>>() {

    /**
     * Set at the start of initView from the "user" extra; reading it before then throws.
     */
    lateinit var user: User
    /**
     * Holds the embedded chat page after commitNow; null until initView runs.
     */
    var chatFragment: TUIC2CChatFragment? = null

    /**
     * start, open and launch all do the same thing: they pass the user under the "user" key that
     * initView reads back.
     */
    companion object ChatNavigator {
        @JvmStatic
        fun start(context: Context, user: User) = e5_2.d(context, ChatActivity::class.java, "user" to user)

        @JvmStatic
        fun open(context: Context, user: User) = start(context, user)

        @JvmStatic
        fun launch(context: Context, user: User) = start(context, user)
    }

    override fun createBinding() = ChatActivityBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initView() {
        // The cast throws if the extra is missing or is not a User.
        user = intent.getSerializableExtra("user") as User
        // An explicit "chatId" extra wins; otherwise the id comes from user.id.xinKey.
        val chatId = intent.getStringExtra("chatId") ?: user.id.xinKey
        // The title falls back in order: a non-empty remark, then nick, then the "chatName" extra.
        // An empty remark is skipped, but an empty nick is still shown.
        binding.titleBar.tvTitle.text = user.nickRemark?.takeIf { it.isNotEmpty() } ?: user.nick ?: intent.getStringExtra("chatName")
        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.titleBar.btnRight.text = "更多"
        binding.titleBar.btnRight.setOnClickListener { UserActionHelper.showUserMenu(this, user, "chat", ChatMenuHandler(this)) }

        val guideAdapter = ChatGuideAdapter()
        binding.rvGuide.layoutManager = LinearLayoutManager(this)
        binding.rvGuide.adapter = guideAdapter
        guideAdapter.setList(resources.getStringArray(R.array.chat_guide_lines).toList())
        binding.tvHideGuide.setOnClickListener(ChatHideGuideAction(binding, user))
        binding.ivExpand.setOnClickListener { showGuide() }
        // A shrunk guide shows only the expand icon; otherwise the guide opens, which also stores
        // it as not shrunk.
        if (AppSettings.isChatGuideShrink(user.id)) binding.ivExpand.visibility = android.view.View.VISIBLE else showGuide()

        val fragment = TUIC2CChatFragment.newInstance(chatId)
        chatFragment = fragment
        // commitNow instead of commit, so the fragment's chatView already exists on the next line.
        supportFragmentManager.beginTransaction().replace(R.id.fl_chat, fragment).commitNow()
        val input = fragment.chatView.inputLayout
        intent.getStringExtra("draftText")?.let { input.inputText.setText(it) }
        input.setBanWordListener(app.db.CallbackDispatcher<Any>(this, 0))
        val actions = listOf<Pair<String, (InputMoreActionUnit) -> InputMoreActionUnit.OnActionClickListener>>(
            "拍照" to { unit -> CaptureClickListener(unit, this) },
            "相册" to { unit -> SendPhotoClickListener(unit, this) },
            "录像" to { unit -> VideoRecordClickListener(unit, this) },
            "骰子" to { unit -> DiceGameClickListener(unit, this) },
            "请求赠送" to { unit -> AskGiftClickListener(unit, this) },
            "赠送" to { unit -> GiveGiftClickListener(unit, this) },
            "快捷图片" to { unit -> FastPhotoClickListener(unit, this) },
            "丢炸弹" to { unit -> ChatGuideClickListener(unit, this) }
        )
        // actionId is the list position plus one: 拍照 gets 1 and 丢炸弹 gets 8. Each listener is built
        // around its own unit.
        actions.forEachIndexed { index, (name, listener) ->
            val unit = InputMoreActionUnit()
            unit.name = name
            unit.actionId = index + 1
            unit.onClickListener = listener(unit)
            input.addInputMoreAction(unit)
        }
        // Below the function control's minimum sun value chatting is limited; either answer leaves the chat.
        if ((app.prefs.UserCache.get()?.creditValue ?: 0) < app.chat.action.AppConfig.getFunctionControl2().chatMinCredit) {
            app.util.AppUtils.showCenterPopup(this, com.lanvetra.xin.custom.dialog.ChatLimitCreditDialog(this) { finish() }, false)
        }
    }

    /**
     * Also stores the not-shrunk state, so the next visit to this user opens the guide.
     */
    fun showGuide() {
        binding.clGuide.visibility = android.view.View.VISIBLE
        binding.ivExpand.visibility = android.view.View.GONE
        AppSettings.setChatGuideShrink(user.id, false)
    }

    /**
     * Same effect as showGuide.
     */
    fun showChatGuide() = showGuide()
}
