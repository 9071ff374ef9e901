/*
 * Shows the signed-in user's profile summary and counters, and wires each entry row to an action
 * object. loadData draws the cached user from UserCache first, then fetches fresh info from the
 * server. The fetched user goes through UserCache.update, whose UserUpdateEvent comes back here in
 * onUserUpdate and redraws the screen. The fragment also redraws on resume and fetches again when
 * a FlopEmptyEvent arrives.
 */
package app.mine

import android.annotation.SuppressLint
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import app.base.BaseView
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.common.subscribeFull
import app.databinding.FragmentMineBinding
import app.event.FlopEmptyEvent
import app.event.UserUpdateEvent
import app.prefs.UserCache
import app.util.loadAvatar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<FragmentMineBinding, BaseView, BasePresenter<BaseView>>(true) {

    override fun createBinding(): FragmentMineBinding = FragmentMineBinding.inflate(layoutInflater)

    /**
     * No presenter is created, because this screen reads through ApiClient and UserCache directly.
     */
    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun loadData() {
        binding.avAvatar.setOnClickHandler(OpenProfileAction(this))
        binding.tvNick.setOnClickHandler(OpenProfileSecondAction(this))
        binding.tvVip.setOnClickHandler(ShowVipDialogAction(binding.tvVip))
        // This row builds and invokes a new OpenVipAction inside a lambda on each click, while the
        // other rows pass their action object itself.
        binding.llVip.setOnClickHandler { OpenVipAction(this)() }
        binding.llAlbum.setOnClickHandler(OpenAlbumEditAction(this))
        binding.llReal.setOnClickHandler(OpenValvoNorAction(this))
        binding.llCoin.setOnClickHandler(OpenCoinAction(this))
        binding.llGift.setOnClickHandler(OpenGiftListAction(this))
        binding.llSun.setOnClickHandler(OpenSunAction(this))
        binding.llTask.setOnClickHandler(OpenTaskCenterAction(this))
        binding.llFans.setOnClickHandler(OpenFansListAction(this))
        binding.llWink.setOnClickHandler(OpenWinkControllerAction(this))
        binding.llLook.setOnClickHandler(OpenZenvaNoAction(this))
        binding.llPublish.setOnClickHandler(OpenFeedPublishAction(this))
        binding.llSetting.setOnClickHandler(OpenSettingAction(this))
        // showUser runs first so that the cached profile appears at once; the server fetch then
        // replaces it.
        showUser()
        refreshUser()
    }

    private fun refreshUser() {
        // Storing the user posts UserUpdateEvent, which redraws this fragment through
        // onUserUpdate.
        ApiClient.getInstance().getSelfInfo().subscribeFull(null) { user ->
            UserCache.update(user)
            // the open home redraws its tab badges from the refreshed user
            EventBus.getDefault().post(event.UserEvent())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showUser() {
        // Leaves the views untouched when no user is cached; null counters below are shown as 0.
        val user = UserCache.get() ?: return
        binding.avAvatar.loadAvatar(user.avatar)
        binding.tvNick.text = user.nick
        if (user.isVip()) binding.tvVip.setHidden(false) else binding.tvVip.setVisible()
        binding.tvCoin.text = (user.qCoin ?: 0).toString()
        binding.tvFansNum.text = (user.newFansNum ?: 0).toString()
        binding.tvWinkNum.text = (user.newWinkNum ?: 0).toString()
        binding.tvLookNum.text = (user.newVisitorNum ?: 0).toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(event: UserUpdateEvent) {
        // The viewCreated check keeps an event that arrives before the view exists from touching
        // the binding.
        if (viewCreated) showUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlopEmpty(event: FlopEmptyEvent) {
        // Unlike onUserUpdate, this fetches from the server instead of redrawing from the cache.
        refreshUser()
    }

    override fun onResume() {
        super.onResume()
        if (viewCreated) showUser()
    }
}
