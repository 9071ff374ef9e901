/*
 * Shows the user's sun value, ban-word count and chat threshold from UserCache, plus a list of
 * tasks. initView wires the click handlers, binds the lazily created SunTaskAdapter to rvTask and
 * routes task clicks by type. It also starts the sun icon spinning, requests the task list through
 * ApiClient and shows a first-visit reminder. updateSunView fills the counters when the screen is
 * set up and again on each UserUpdateEvent. The chat threshold is picked in a SelectItemDialog
 * whose result goes to ChatCreditEditor.
 */
package com.lanvetra.xin.view.home.mine.sun

import app.base.BaseView
import android.content.Context
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.common.showRemindDialog
import app.common.subscribeWithCallback
import app.databinding.ActivitySunBinding
import app.event.IndexEvent
import app.event.UserUpdateEvent
import app.prefs.AppSettings
import app.prefs.UserCache
import app.sun.ChatCreditEditor
import app.sun.SunTaskAdapter
import app.sun.SunTaskListUpdater
import app.util.AppUtils
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.common.MyWebActivity
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import com.ralvebex.base.model.RemindInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wheelpicker.SelectItemDialog
import kotlin.math.max

//阳光值说明页
class SunActivity : BaseActivity<ActivitySunBinding, BaseView, BasePresenter<BaseView>>(true) {

    /**
     * Both the public adapter getter and initView read this one lazy value, so any outside caller
     * gets the instance attached to rvTask.
     */
    private val adapterLazy: Lazy<SunTaskAdapter> = lazy {
        SunTaskAdapter()
    }
    val adapter: SunTaskAdapter get() = adapterLazy.value

    override fun createBinding(): ActivitySunBinding {
        return ActivitySunBinding.inflate(layoutInflater)
    }

    /**
     * There is no presenter; the screen makes its own ApiClient call.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    /**
     * Delivered on the main thread because it writes to views; it re-reads every counter from
     * UserCache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserUpdateEvent){
        updateSunView()
    }

    override fun initView() {
        binding.ivBack.setOnClickHandler {
            finish()
        }
        binding.ivTip.setOnClickHandler {
            showFunctionTip(this)
        }
        binding.llChat.setOnClickHandler {
            // Choices run from 60 up to the user's credit value plus 100
            val trackingNumberList: MutableList<String> = mutableListOf()
            // With no cached user the bound falls back to 100, giving 60..200 (141 entries);
            // creditValue 150 gives 60..250 (191 entries); a value below -40 leaves the list
            // empty.
            for (chatTicket in 60..(UserCache.get()?.creditValue ?: 100) + 100) {
                trackingNumberList.add("$chatTicket")
            }

            // The current tvChatTicket text is passed as the preselected entry, and
            // ChatCreditEditor receives this activity for the chosen value.
            val rectWheelPicker = SelectItemDialog(this,
                    trackingNumberList,
                    "他人最小阳光值",
                    0,
                    this.binding.tvChatTicket.text.toString(),
                    "阳光值",
                    ChatCreditEditor(this)
            )
            rectWheelPicker.show()

        }

        binding.llBomb.setOnClickHandler {
            showFunctionTip(this)
        }

        // The fast icon and the add label open the same VipDialog with fromType 6.
        binding.ivSunFast.setOnClickHandler {
            AppUtils.showCenterPopup(this, VipDialog(context = this, fromType = 6), true)
        }
        binding.tvSunAdd.setOnClickHandler {
            AppUtils.showCenterPopup(this, VipDialog(context = this, fromType = 6), true)
        }
        val layoutManager = LinearLayoutManager(this)
        binding.rvTask.layoutManager = layoutManager

        binding.rvTask.adapter = adapterLazy.value
        // Task types other than these four do nothing and leave the screen open; the other types
        // finish this screen after starting the publish screen or posting IndexEvent with 2 or 3.
        adapterLazy.value.onTaskClick = {
            when (it.type) {
                "feedPush" -> {
                    FeedPublishActivity.Launcher.start(this)
                    finish()
                }
                "feedThumb", "feedComment" -> {
                    EventBus.getDefault().post(IndexEvent( 2))
                    finish()
                }
                "drift"->{
                    EventBus.getDefault().post(IndexEvent( 3))
                    finish()
                }
            }
        }
        // Counters are filled here from the cache, before the network request below runs.
        updateSunView()

        binding.ivSun.run {
            // Pivots of 0.5 relative to self spin the icon about its center, one full turn every
            // 2000 ms, repeating Integer.MAX_VALUE times.
            val mRotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            mRotateAnimation.duration = 2000
            mRotateAnimation.repeatCount = Integer.MAX_VALUE
            animation = mRotateAnimation
            mRotateAnimation.start()
        }
        // The result goes to SunTaskListUpdater, which is given this activity.
        ApiClient.getInstance().queryActive()
                .subscribeWithCallback(null, SunTaskListUpdater(this))

        if (AppSettings.canSunTipGuide()) {
            showRemindDialog(this, RemindInfo(
                    content = "", title = "快速了解阳光活力值?", okText = "马上查看"
            ), null) {
                showFunctionTip(this)
            }
            // The guide is marked finished right after the dialog is shown, whether or not the
            // user presses the button.
            AppSettings.setSunTipFinish()
        }
    }

    private fun updateSunView() {
        binding.tvSun.maxLine = 5
        // Missing or negative credit values show as 0; for example, -5 becomes "0".
        binding.tvSun.text = max(UserCache.get()?.creditValue ?: 0, 0).toString()
        binding.tvSun.pianyilian = DEFAULT_VALUE
        binding.tvSun.b()
        // With no cached user both ticket texts are set to null.
        binding.tvTicket.text = UserCache.get()?.banWordCount?.toString()
        binding.tvChatTicket.text = UserCache.get()?.chatCredit?.toString()
        // Non-VIP users get ivSunFast made visible and tvSunFast passed to setHidden(false); VIP
        // users get the reverse.
        if (!UserCache.isVip()) {
            binding.ivSunFast.setVisible()
            binding.tvSunFast.setHidden(false)
        } else {
            binding.ivSunFast.setHidden(false)
            binding.tvSunFast.setVisible()
        }

    }

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * Passes MyWebActivity's class with "title" and "content" pairs read from string
         * resources.
         */
        fun showFunctionTip(activity: SunActivity) {
            val title = activity.getString(R.string.text_app_function_tip)
            val content = activity.getString(R.string.text_app_function_tip_url)
            e5_2.d(activity, MyWebActivity::class.java, "title" to title, "content" to content)
        }
    }

    object Launcher {
        fun start(context: Context?) {
            // A null context is ignored and nothing is started.
            context?.let {
                e5_2.d(it, SunActivity::class.java)
            }
        }
    }


}
