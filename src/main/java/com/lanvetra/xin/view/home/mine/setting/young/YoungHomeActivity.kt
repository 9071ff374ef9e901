/*
 * Home screen for young mode: a non-swipeable pager holding one feed list fragment, with a bottom
 * navigation bar that only reacts to position 1. Setup logs out of TUILogin, wires the close
 * button to the password screen, and starts a background loop that calls the young-mode heartbeat
 * endpoint once a minute. If the server reports the mode no longer in use, the loop stops itself,
 * opens the password screen with the server's reason and finishes this screen. The loop is also
 * cancelled by a closing OpenEvent and in onDestroy.
 */
package com.lanvetra.xin.view.home.mine.setting.young

import app.base.BaseView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import pager.TabFragmentAdapter
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.request
import app.common.setOnClickHandler
import app.common.showToast
import app.databinding.ActivityYoungHomeBinding
import app.event.OpenEvent
import app.feed.FeedListFragment
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.NavigationBarView
import com.ralvebex.base.view.ZViewpager
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import util.ViewFinder as ViewLookup

class YoungHomeActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(true) {

    /**
     * Created on first access, when initView builds the pager's one-element fragment array.
     */
    private val fragment by lazy { FeedListFragment.newInstance(5, 0L) }

    private var visitJob: Job? = null

    /**
     * Incremented before each wait, so the 101st pass leaves it at 101 and the loop condition
     * fails.
     */
    private var heartbeatCount = 0


    override fun initView() {
        val binding = mBinding as ActivityYoungHomeBinding
        binding.mViewPager.scrollable = false
        binding.mViewPager.offscreenPageLimit = 5
        val fragments = arrayOf<Fragment>(fragment)
        val adapter =
            TabFragmentAdapter(supportFragmentManager, fragments)
        binding.mViewPager.adapter = adapter
        binding.mNavigation.setActive(2)
        binding.mNavigation.youngMode = true

        // Taps on any position other than 1 only show a toast; the cast assumes the navigation
        // passes an Int and throws otherwise.
        binding.mNavigation.action = {
            val position = it as Int
            if (position != 1) this@YoungHomeActivity.showToast("青少年模式下不支持该功能")
        }
        // The logout result is ignored in both callbacks.
        TUILogin.logout(object : TUICallback() {
            override fun onError(errorCode: Int, errorMessage: String?) {

            }

            override fun onSuccess() {

            }
        })

        binding.tvClose.setOnClickHandler {
            // Passes mode 2 here; the heartbeat path passes 3 and YoungModeActivity passes 0.
            YoungPassWordActivity.start(2, "", this@YoungHomeActivity)
        }

        // Sends a young-mode heartbeat once a minute, at most 101 times
        this.visitJob = GlobalScope.launch(Dispatchers.IO) {
            // The loop runs in GlobalScope on the IO dispatcher, so it is not tied to this
            // activity's lifecycle; only the explicit cancel calls stop it early.
            while (heartbeatCount <= 100) {
                heartbeatCount++
                delay(60000)
                request(ApiClient.getInstance().youngHeart(), null) {
                    // When use is false, the job is cancelled first so no further heartbeats are
                    // sent, then the password screen opens with mode 3 and the server's reason, or
                    // a fixed text if that is null.
                    if (!it.use) {
                        visitJob?.cancel()
                        YoungPassWordActivity.start(
                            3,
                            it.reason ?: " 关闭青少年模式",
                            this@YoungHomeActivity
                        )
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Looks up the three required child views in order; id is advanced only after each view is
     * found, so the exception names the first one missing.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_young_home, null, false)
        var id = R.id.mNavigation
        val navigation = ViewLookup.findChildViewById(R.id.mNavigation, view) as NavigationBarView?
        if (navigation != null) {
            id = R.id.mViewPager
            val viewPager = ViewLookup.findChildViewById(R.id.mViewPager, view) as ZViewpager?
            if (viewPager != null) {
                id = R.id.tv_close
                val tvClose = ViewLookup.findChildViewById(R.id.tv_close, view) as TextView?
                if (tvClose != null) {
                    return ActivityYoungHomeBinding(view as ConstraintLayout, navigation, viewPager, tvClose)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    /**
     * Only a closing event (open is false) ends this screen; an opening event is ignored.
     */
    @Subscribe
    fun youngModeEvent(event: OpenEvent) {
        if (!event.open) {
            visitJob?.cancel()
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the heartbeat loop cannot start this activity's
        // follow-up screens after it is gone.
        visitJob?.cancel()
        super.onDestroy()
    }
}
