/*
 * Shows a sea scene with up to five bottles the user taps to open, and wires the buttons around it
 * to dialogs, screens and server requests. The five slots live in the nullable bottles list.
 * refreshBottles mirrors that list onto five image views and, when every slot is null, asks the
 * presenter for a new batch. That batch comes back through showDriftList, which copies it into the
 * slots and refreshes again. loadData reads binding throughout and installs every handler, and
 * event bus subscribers keep the unread badge, the extra-count text and the skin image current on
 * the main thread.
 */
package app.drift

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.base.BaseFragment
import app.bus.UnreadChangedEvent
import app.common.getStatusBarHeight
import app.common.request
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.common.showToast
import app.event.DriftSkinChangedEvent
import app.event.UserUpdateEvent
import app.model.Drift
import app.prefs.AppSettings
import app.prefs.UserCache
import app.util.AppUtils
import app.util.loadAvatar
import app.databinding.DriftBinding
import app.chat.action.AppConfig

import api.ApiClient

import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.BottleNumTipDialog
import com.lanvetra.xin.custom.dialog.bottle.DriftHourNumDialog
import com.lanvetra.xin.custom.dialog.bottle.DriftSkinBottomDialog
import com.lanvetra.xin.custom.dialog.bottle.ScreenBottleDialog
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog
import com.lanvetra.xin.view.home.feature.bottle.DriftRemindActivity
import com.lanvetra.xin.view.home.feature.self.DriftSelfActivity

import app.guide.ClickGuideHelper
import app.guide.ClickGuideHelper2
import app.guide.ClickGuideHelper3
import app.listener.GuidePageListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriftFragment : BaseFragment<DriftBinding, DriftListView, DriftListPresenter>(true), DriftListView {
    /**
     * An empty result leaves the slots unchanged and only shows a toast. Otherwise up to five
     * drifts are copied in by position and the views are redrawn. For example, seven drifts fill
     * slots 0 to 4 and drop the last two, while three drifts replace slots 0 to 2 and leave slots
     * 3 and 4 holding their earlier bottles.
     */
    override fun showDriftList(drifts: MutableList<Drift>) {
        if (drifts.isEmpty()) {
            showToast("附近没有漂流瓶了,等会再捞吧..")
            return
        }

        // Checked before the copy below, so the refresh toast appears only when some bottles were
        // already on screen.
        if(bottles.any { it != null }) {
            showToast("已刷新")
        }

        drifts.withIndex().forEach {
            if (it.index < bottles.size) {
                bottles[it.index] = it.value
            }
        }
        refreshBottles()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Five slots where index i drives ivBottle(i+1), and null means the slot is empty and its view
     * is hidden. The size never changes, so every index from 0 to 4 is always valid.
     */
    val bottles = arrayListOf<Drift?>(null, null, null, null, null)

    /**
     * Inflates the layout and resolves each child by id, so a missing view fails here with its
     * resource name rather than later with a bare null.
     */
    override fun createBinding(): DriftBinding {
        val inflate = layoutInflater.inflate(R.layout.fragment_feature, null, false)

        // Looks up a child of the inflated layout, failing with the resource name when it is absent
        fun <T : View> findRequired(id: Int): T {
            // T is erased, so this cast is not checked here; a view of the wrong class surfaces as
            // a ClassCastException where the caller stores the result.
            @Suppress("UNCHECKED_CAST") val found: T? = ViewBindings.findChildViewById(inflate, id) as T?
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(id)
            )
        }

        // Lookups whose result is discarded still throw when the view is absent, so they act as
        // presence checks.
        findRequired<ConstraintLayout>(R.id.cl_sea)
        val ivAdd = findRequired<ImageView>(R.id.iv_add)
        findRequired<ImageView>(R.id.iv_beach)
        val ivBottle1 = findRequired<ImageView>(R.id.iv_bottle1)
        val ivBottle2 = findRequired<ImageView>(R.id.iv_bottle2)
        val ivBottle3 = findRequired<ImageView>(R.id.iv_bottle3)
        val ivBottle4 = findRequired<ImageView>(R.id.iv_bottle4)
        val ivBottle5 = findRequired<ImageView>(R.id.iv_bottle5)
        val ivDriftSkin = findRequired<ImageView>(R.id.iv_drift_skin)
        findRequired<ImageView>(R.id.iv_drift_skin_back)
        val ivForm = findRequired<ImageView>(R.id.iv_form)
        val ivNet = findRequired<ImageView>(R.id.iv_net)
        val ivRemind = findRequired<ImageView>(R.id.iv_remind)
        val ivScreen = findRequired<ImageView>(R.id.iv_screen)
        val ivSea = findRequired<ImageView>(R.id.iv_sea)
        val ivSelf = findRequired<ImageView>(R.id.iv_self)
        findRequired<ImageView>(R.id.iv_self_drift)
        findRequired<ImageView>(R.id.iv_sky)
        val sexBottom = findRequired<View>(R.id.sex_bottom)
        val statusView = findRequired<ConstraintLayout>(R.id.statusView)
        val tvExtraDrift = findRequired<TextView>(R.id.tv_extra_drift)
        val tvHourDrift = findRequired<TextView>(R.id.tv_hour_drift)
        val tvRemind = findRequired<TextView>(R.id.tv_remind)
        val tvScreen = findRequired<TextView>(R.id.tv_screen)
        val tvTip = findRequired<TextView>(R.id.tv_tip)

        // The arguments are positional, so their order must match the DriftBinding constructor
        // exactly.
        return DriftBinding(
            inflate as ConstraintLayout,
            ivAdd,
            ivBottle1,
            ivBottle2,
            ivBottle3,
            ivBottle4,
            ivBottle5,
            ivDriftSkin,
            ivForm,
            ivNet,
            ivRemind,
            ivScreen,
            ivSea,
            ivSelf,
            sexBottom,
            statusView,
            tvExtraDrift,
            tvHourDrift,
            tvRemind,
            tvScreen,
            tvTip
        )
    }


    override fun createPresenter() = DriftListPresenter()


    /**
     * Expects an index from 0 to 4. Tapping an empty slot shows a toast and redraws, and that
     * redraw fetches a new batch once all slots are empty. Otherwise the server call receives the
     * drift's id and from, and the reply goes to SaveUserAction wrapping OpenBottleAction with
     * this slot's index and drift. Without a presenter nothing is sent.
     */
    fun onBottleClick(index: Int) {
        if(bottles[index] ==null ){
            showToast("这是个空瓶子")
            refreshBottles()
            return
        }

        if (presenter != null) {
            val drift = bottles[index]!!
            val id = drift.id
            val from = drift.from
            request(
                ApiClient.getInstance().openBottle(id, from),
                null,
                SaveUserAction( OpenBottleAction(this@DriftFragment,index,drift))
            )
        }

    }


    override fun loadData() {
        AppConfig.loadFunctionControl {
            if (it.showDriftScreen) {
                binding.ivScreen.setVisible()
            } else {
                binding.ivScreen.setHidden(false)
            }
        }

        // Pads the top bar by the status bar height so its content sits below the system bar.
        context?.let {
            binding.statusView.setPadding(0, it.getStatusBarHeight(), 0, 0)
        }
        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_sea)
        binding.ivSea.apply {
            animation = rotateAnimation
            animation.start()
        }

        // Each view passes its own slot index, so the order here must stay aligned with the
        // bottles list.
        binding.ivBottle1.setThrottledClick {
            onBottleClick(0)
        }
        binding.ivBottle2.setThrottledClick {
            onBottleClick(1)
        }
        binding.ivBottle3.setThrottledClick {
            onBottleClick(2)
        }
        binding.ivBottle4.setThrottledClick {
            onBottleClick(3)
        }
        binding.ivBottle5.setThrottledClick {
            onBottleClick(4)
        }

        binding.ivDriftSkin.setOnClickHandler {
            context?.let {
                AppUtils.showBottomPopup(it, DriftSkinBottomDialog(it))
            }
        }

        binding.ivForm.setThrottledClick {
            request(ApiClient.getInstance().getDriftForm(),
            null, ShowBottleDialogAction(this))
        }

        binding.ivRemind.setOnClickHandler {
            context?.let {
                e5_2.d(it, DriftRemindActivity::class.java, arrayOf())
            }
            // Clears the cached unread count and posts an event so other listeners recount, then
            // hides this badge.
            UserCache.get()?.apply {
                driftUnRead = 0
            }
            EventBus.getDefault().post(UnreadChangedEvent())
            binding.tvRemind.setHidden(false)

        }

        binding.ivNet.setThrottledClick {
            // Opens the first filled slot. For example, [null, A, null, B, null] gives index 1.
            // With every slot null the result is -1, and redrawing then triggers a new fetch.
            val index = bottles.indexOfFirst { it != null }
            if (index >=0)  {
                onBottleClick(index)
            }else{
                refreshBottles()
            }
        }

        binding.ivAdd.setThrottledClick {
            context?.let {
                AppUtils.showCenterPopup(it, ThrowBottleDialog(it, null), true)
            }
        }
        refreshScreenTip()
        binding.ivScreen.setThrottledClick {
            context?.let {
                AppUtils.showCenterPopup(it, ScreenBottleDialog(it,RefreshDriftAction(this)), true)
            }
        }

        binding.tvHourDrift.setOnClickHandler {
            context?.let {
                AppUtils.showCenterPopup(it, DriftHourNumDialog(it),true)
            }
        }

        binding.tvExtraDrift.setOnClickHandler {
            context?.let {
                AppUtils.showCenterPopup(it, BottleNumTipDialog(it), true)
            }
        }

        // On a first load every slot is null, so this call also starts the initial fetch.
        refreshBottles()

        // Called directly with a fresh event so the badge and extra count are set before any bus
        // event arrives.
        updateUser(
            UserUpdateEvent()
        )
        binding.ivSelf.setThrottledClick {
            context?.let {
                e5_2.d(it, DriftSelfActivity::class.java, arrayOf())
            }
        }

        binding.tvTip.setOnClickHandler {
            AppConfig.loadDriftTips(
                SetTextAction(this)
            )
        }

        updateDriftSkin(
            DriftSkinChangedEvent()
        )

        // Newly registered users get a walkthrough of the main drift controls
        val user = UserCache.get()
        // A missing cached user falls back to 1, which is below 10, so the guide steps below also
        // run when no user is cached.
        if(( user?.registerTimeMinute() ?: 1L) < 10L){
            m2.a_2(this).apply {
                c = "DriftTip"
                a(p2.a_2().apply {
                    a.add(p2.d_2(binding.ivNet, 1, 0))
                    c = R.layout.view_guide_default
                    d = intArrayOf(R.id.tv_kown)
                    e = ClickGuideHelper3(11)
                })
                a(p2.a_2().apply {
                    b = false
                    a.add(p2.d_2(binding.ivAdd, 1, 0))
                    c = R.layout.view_guide_default
                    d = intArrayOf(R.id.tv_kown)
                    e = ClickGuideHelper2(9)
                })
                a(p2.a_2().apply {
                    b = false
                    a.add(p2.d_2(binding.ivSelf, 1, 0))
                    c = R.layout.view_guide_default
                    d = intArrayOf(R.id.tv_kown)
                    e = ClickGuideHelper(10)
                })
                a(p2.a_2().apply {
                    b = false
                    a.add(p2.d_2(binding.ivRemind, 1, 0))
                    c = R.layout.view_guide_default
                    d = intArrayOf(R.id.tv_kown)
                    e = GuidePageListener(17)
                })

                d = DriftLoadCallback(this@DriftFragment)
                b()
            }
        }
    }

    /**
     * Empties every slot rather than adding bottles; the next refreshBottles hides all five views
     * and requests a new batch.
     */
    fun insertDefaultBottles() = bottles.fill(null)

    /**
     * Hides each view whose slot is null and shows the rest, tracking whether any slot is filled.
     * For example, if only slot 2 holds a drift, ivBottle3 is shown, the others are hidden, and no
     * fetch happens. The new list arrives later through showDriftList.
     */
    fun refreshBottles() {
        var bottles_empty = true
        if(bottles[0] == null){
            binding.ivBottle1.setHidden(false)
        }else{
            bottles[0]?.skin?.let {
                // A null or empty skin leaves whatever image the view already had.
                if (it.isNotEmpty()) {
                    binding.ivBottle1.loadAvatar(it)
                }
            }
            binding.ivBottle1.setVisible()
            bottles_empty = false
        }

        if(bottles[1] == null){
            binding.ivBottle2.setHidden(false)
        }else{
            bottles[1]?.skin?.let {
                if (it.isNotEmpty()) {
                    binding.ivBottle2.loadAvatar(it)
                }
            }
            binding.ivBottle2.setVisible()
            bottles_empty = false
        }

        if(bottles[2] == null){
            binding.ivBottle3.setHidden(false)
        }else{
            bottles[2]?.skin?.let {
                if (it.isNotEmpty()) {
                    binding.ivBottle3.loadAvatar(it)
                }
            }
            binding.ivBottle3.setVisible()
            bottles_empty = false
        }

        if(bottles[3] == null){
            binding.ivBottle4.setHidden(false)
        }else{
            bottles[3]?.skin?.let {
                if (it.isNotEmpty()) {
                    binding.ivBottle4.loadAvatar(it)
                }
            }
            binding.ivBottle4.setVisible()
            bottles_empty = false
        }

        if(bottles[4] == null){
            binding.ivBottle5.setHidden(false)
        }else{
            bottles[4]?.skin?.let {
                if (it.isNotEmpty()) {
                    binding.ivBottle5.loadAvatar(it)
                }
            }
            binding.ivBottle5.setVisible()
            bottles_empty = false
        }

        // All slots are empty, so fetch a new batch
        if (bottles_empty) {
            // With no presenter the slots simply stay empty until the next refresh.
            presenter?.loadDriftList()
        }

    }

    /**
     * A null setting and blank content are treated alike: the label is hidden.
     */
    private fun refreshScreenTip(){
        val content = AppSettings.driftScreen?.content
        if (content.isNullOrBlank()) {
            binding.tvScreen.setHidden(false)
        } else {
            binding.tvScreen.setVisible()
            binding.tvScreen.text = content
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the tips on every resume, so returning from another screen shows current text.
        AppConfig.loadDriftTips { tips->
            binding.tvTip.text = tips
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDriftSkin(event: DriftSkinChangedEvent
    ) {
        // With no saved skin the current image is left as it is.
        AppSettings.driftSkin?.let {
            binding.ivDriftSkin.loadAvatar(it.url)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun updateUser(eventBus: UserUpdateEvent) {

        // Badge visibility comes from haveDriftRemind, while its text comes from the cached user's
        // count. A null user sets the text to null while still showing the badge if
        // haveDriftRemind is true.
        if (UserCache.haveDriftRemind()) {
            binding.tvRemind.text = UserCache.get()?.driftUnRead?.toString()
            binding.tvRemind.setVisible()
        } else {
            binding.tvRemind.setHidden(false)
        }
        // A null user or a null count both display as 0.
        val extraDriftNum = UserCache.get()?.extraDriftNum ?: 0

        binding.tvExtraDrift.text ="额外捞瓶: ${extraDriftNum}次"
    }
}
