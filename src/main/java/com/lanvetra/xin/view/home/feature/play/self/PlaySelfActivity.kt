/*
 * Shows the list returned by getPlayBySelf, with buttons to add an entry or close the current one.
 * initView wires the title bar, avatar and buttons, attaches the adapter, then calls
 * loadPlaySelfList, which fetches the list and replaces the adapter's contents. The same reload
 * runs on every TypeEvent the EventBus subscriber receives. Closing only happens after the user
 * confirms a dialog that runs ClosePlayAction.
 */
package com.lanvetra.xin.view.home.feature.play.self

import app.base.BaseView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.onClick
import app.common.showRemindDialog
import app.common.request
import app.event.TypeEvent
import app.play.PlaySelfAdapter
import app.prefs.UserCache
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.custom.view.AvatarView
import app.databinding.ActivityPlaySelfBinding
import com.lanvetra.xin.view.home.feature.play.add.PlayAddActivity
import com.ralvebex.base.model.RemindInfo
import org.greenrobot.eventbus.Subscribe

class PlaySelfActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(true) {
    internal val adapter = PlaySelfAdapter()
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }


    override fun createBinding(): ViewBinding {
        return ActivityPlaySelfBinding.inflate(layoutInflater)
    }

    override fun initView() {
        getBinding<ActivityPlaySelfBinding>().apply {
            llTitle.ivBack.onClick { finish() }
            llTitle.tvTitle.text = "我发布的"
            avAvatar.setUser(UserCache.get(), false, null)
            tvAdd.onClick {
                e5_2.d(this@PlaySelfActivity, PlayAddActivity::class.java, arrayOf())
            }
            tvClose.onClick {
                // ClosePlayAction is handed to the dialog as its action, so the close request is
                // only sent from there.
                this@PlaySelfActivity.showRemindDialog(RemindInfo("确定要关闭当前状态？"), null, ClosePlayAction(this@PlaySelfActivity))
            }
            rvPlay.layoutManager = LinearLayoutManager(this@PlaySelfActivity)
            rvPlay.adapter = adapter
        }
        loadPlaySelfList()

    }

    fun loadPlaySelfList() {
        ApiClient.getInstance().getPlayBySelf().request(null) {
            adapter.setList(it)
        }
    }

    /**
     * Reloads on any TypeEvent; the event's contents are ignored.
     */
    @Subscribe
    fun playPushEvent(event:TypeEvent){
        loadPlaySelfList()
    }
}
