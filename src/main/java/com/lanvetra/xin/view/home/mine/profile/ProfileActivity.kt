/*
 * Shows the cached user's profile and lets each field be edited. createBinding inflates the layout
 * and builds a ProfileBinding by hand, stopping at the first missing view. initView wires the
 * title bar, the location refresh and the album list, then calls bindProfile. bindProfile copies
 * the user from UserCache into the views and attaches a handler to each row: seven rows pass an
 * edit screen's class to e5_2.d, three open pickers with callbacks. Each UserUpdateEvent reruns
 * bindProfile, and both methods share the one adapter from adapterLazy.
 */
package com.lanvetra.xin.view.home.mine.profile

import app.base.BaseView
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BasePresenter
import app.base.PermissionActivity
import app.chat.action.AppConfig
import app.chat.action.LocationHelper2 as LocationHelper
import app.citypicker.CityPickerDialog
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.databinding.ProfileBinding
import app.databinding.TitleBarBinding
import app.event.UserUpdateEvent
import app.prefs.UserCache
import app.profile.AvatarPermissionCallback
import app.profile.CitySelectedCallback
import app.profile.ProfessionCallback
import app.profile.ProfileAlbumAdapter
import app.profile.ProfilePresenter
import app.profile.PurposeCallback
import app.common.setTextColorRes
import app.util.joinRegion
import com.amap.api.mapcore.util.e5_2
import com.airbnb.lottie.LottieAnimationView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.UserTagGroupView
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditBirthActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditHelloActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditIntroActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditNickActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditShapeActivity
import com.lanvetra.xin.view.home.mine.profile.tag.TagEditActivity
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The binding is typed as ViewBinding, so initView and bindProfile cast it to ProfileBinding. The
 * cast holds because createBinding either returns a ProfileBinding or throws.
 */
class ProfileActivity : PermissionActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(true) {

    override fun createPresenter(): BasePresenter<BaseView>? {
        return ProfilePresenter()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        (binding as ProfileBinding).apply {
            titleBar.tvTitle.text = "个人资料"
            titleBar.ivBack.setOnClickHandler {
                finish()
            }
            // Taps are throttled so repeated taps do not fire a request each. The result goes to
            // LocationPickedHandler, which is given this binding.
            llRefreshLocation.setThrottledClick {
                LocationHelper.requestLocation(this@ProfileActivity, null, LocationPickedHandler(this@apply))
            }

            // The list is laid out in reverse, and bindProfile also reverses the data, so the two
            // cancel out. For example, an album "a,b,c" becomes [c,b,a]. In a left-to-right layout
            // it then reads a, b, c from left to right, and layout starts at the right edge.
            rvAlbum.layoutManager = LinearLayoutManager(this@ProfileActivity, LinearLayoutManager.HORIZONTAL, true)
            rvAlbum.adapter = adapterLazy.value
            // A tap on an album item replays the album row's click, so both paths go through the
            // same haveAlbum check.
            adapterLazy.value.onAlbumClick = {
                llAlbum.performClick()
            }
            llAlbum.setOnClickHandler {
                // When no user is cached, the check fails and the else branch is taken.
                if (UserCache.get()?.haveAlbum() == true) {
                    AlbumEditActivity.Launcher.start(this@ProfileActivity)
                } else {
                    ValvoNorActivity.Starter.start(this@ProfileActivity)
                }
            }
        }
        // This runs after the adapter is attached, so bindProfile fills the same adapter instance
        // that the list shows.
        bindProfile()
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly. It redraws the whole
     * screen from the cache and does not read anything from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserUpdateEvent) {
        bindProfile()
    }

    @SuppressLint("SetTextI18n")
    fun bindProfile() {
        (binding as ProfileBinding).apply {
            // If no user is cached, no field is updated, but the row click handlers below are
            // still attached.
            UserCache.get()?.let { user ->
                avHead.setUser(user, false) {
                    requestPermissionForType(
                        0, "设置头像需要你的存储权限",
                        callback = AvatarPermissionCallback(this@ProfileActivity)
                    )
                }
                tvNick.text = user.nick
                tvIntro.text = user.intro

                // Status 0 and status 2 replace the greeting with a fixed label, which is yellow3
                // or red. Any other status shows helloText itself in black_light.
                val helloText = when (user.helloTextStatus) {
                    0 -> "审核中"
                    2 -> "已驳回"
                    else -> user.helloText
                }
                tvHello.text = helloText
                tvHello.setTextColorRes(
                    when (user.helloTextStatus) {
                        0 -> R.color.yellow3
                        2 -> R.color.red
                        else -> R.color.black_light
                    }
                )

                // Only one of tvReal and rvAlbum is switched to visible. The other gets
                // setHidden(false).
                if (user.haveAlbum()) {
                    tvReal.setHidden(false)
                    // The album string is split on commas. For example, "x.jpg,y.jpg" becomes two
                    // entries. A null album gives an empty list.
                    adapterLazy.value.setData((user.album?.split(",")?.toMutableList() ?: mutableListOf()).asReversed())
                    rvAlbum.setVisible()
                } else {
                    tvReal.setVisible()
                    rvAlbum.setHidden(false)
                }
                // The location comes from LocationHelper, not from the user. When it has no last
                // location, tvLocation keeps whatever text it had before.
                LocationHelper.lastLocation?.let { lastLocation ->
                    tvLocation.text = "${lastLocation.province} ${lastLocation.city}"
                }
                tvBirthday.text = user.getBirthStr()
                tvPurpose.text = user.purpose ?: ""
                tvProfession.text = user.profession ?: ""
                // A unit suffix is added only when a value is present. A height of 170 shows
                // "170CM", and a null height shows an empty string.
                tvHeight.text = user.height?.let { "${user.height}CM" } ?: ""
                tvWeight.text = user.weight?.let { "${user.weight}KG" } ?: ""
                tvHometown.text = joinRegion(user.homeProvince, user.homeCity)

                // Shows the tag count out of 10. Three tags give "3/10", and null tags give
                // "0/10".
                tvTag.text = "${user.tags?.size ?: 0}/10"
                // With no tags the group is hidden rather than cleared, so any earlier tags stay
                // in the view.
                if (user.tags.isNullOrEmpty()) {
                    tagGroup.setHidden(false)
                } else {
                    user.tags?.let {
                        tagGroup.setTags(0, it)
                    }
                    tagGroup.setVisible()
                }
            }

            // Each time bindProfile runs, on every user update, these handlers are set again.
            avHead.setOnClickHandler {
                requestPermissionForType(
                    0, "设置头像需要你的存储权限",
                    callback = AvatarPermissionCallback(this@ProfileActivity)
                )
            }
            llNick.setOnClickHandler {
                // The edit screen's class goes to e5_2.d with an empty array. The rows below
                // follow the same pattern.
                e5_2.d(this@ProfileActivity, EditNickActivity::class.java, arrayOf())
            }
            llIntro.setOnClickHandler {
                e5_2.d(this@ProfileActivity, EditIntroActivity::class.java, arrayOf())
            }
            llHello.setOnClickHandler {
                e5_2.d(this@ProfileActivity, EditHelloActivity::class.java, arrayOf())
            }
            llBirthday.setOnClickHandler {
                e5_2.d(this@ProfileActivity, EditBirthActivity::class.java, arrayOf())
            }
            llHeight.setOnClickHandler {
                e5_2.d(this@ProfileActivity, EditShapeActivity::class.java, arrayOf())
            }
            // Weight and height both open EditShapeActivity.
            llWeight.setOnClickHandler {
                e5_2.d(this@ProfileActivity, EditShapeActivity::class.java, arrayOf())
            }
            llHometown.setOnClickHandler {
                // The dialog reports the chosen city through CitySelectedCallback, which holds
                // this activity.
                CityPickerDialog(this@ProfileActivity, CitySelectedCallback(this@ProfileActivity)).show()
            }
            llPurpose.setOnClickHandler {
                AppConfig.showPurpose(PurposeCallback(this@ProfileActivity))
            }
            llProfession.setOnClickHandler {
                AppConfig.showProfession(ProfessionCallback(this@ProfileActivity))
            }
            llTag.setOnClickHandler {
                e5_2.d(this@ProfileActivity, TagEditActivity::class.java, arrayOf())
            }
        }
    }

    /**
     * Created lazily on the first access in initView. Later calls to bindProfile reuse that same
     * instance.
     */
    val adapterLazy = lazy {
        ProfileAlbumAdapter()
    }

    override fun createBinding(): ViewBinding {
        // The parent is null, so the root's layout_* attributes are not applied here.
        val rootView = layoutInflater.inflate(R.layout.activity_edit_profile, null, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.av_head
        // Each lookup either stores its view or leaves run through return@run. When a lookup
        // leaves run, id still holds the view that was not found, and the code after the block
        // throws.
        run {
            val avHead = ViewBindings.findChildViewById<AvatarView>(rootView, id) ?: return@run
            id = R.id.iv_refresh
            // This view is not passed on, but if it is missing the binding still fails.
            ViewBindings.findChildViewById<LottieAnimationView>(rootView, id) ?: return@run
            id = R.id.ll_album
            val llAlbum = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_birthday
            val llBirthday = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_height
            val llHeight = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_hello
            val llHello = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_hometown
            val llHometown = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_intro
            val llIntro = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_location
            ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_nick
            val llNick = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_profession
            val llProfession = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_purpose
            val llPurpose = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_refresh_location
            val llRefreshLocation = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.ll_tag
            val llTag = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ll_title
            val titleView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            // The title bar is bound as its own nested binding, and initView reaches its views
            // through titleBar.
            val titleBar = TitleBarBinding.bind(titleView)
            id = R.id.ll_weight
            val llWeight = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.rv_album
            val rvAlbum = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.tag_group
            val tagGroup = ViewBindings.findChildViewById<UserTagGroupView>(rootView, id) ?: return@run
            id = R.id.tv_birthday
            val tvBirthday = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_height
            val tvHeight = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_hello
            val tvHello = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_hometown
            val tvHometown = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_intro
            val tvIntro = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_location
            val tvLocation = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_nick
            val tvNick = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_profession
            val tvProfession = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_purpose
            val tvPurpose = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_real
            val tvReal = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_tag
            val tvTag = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_weight
            val tvWeight = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            // The root is cast to LinearLayout, so a root of any other type fails here with
            // ClassCastException.
            return ProfileBinding(
                rootView as LinearLayout, avHead,
                llAlbum, llBirthday, llHeight, llHello,
                llHometown, llIntro, llNick, llProfession,
                llPurpose, llRefreshLocation, llTag, titleBar,
                llWeight, rvAlbum, tagGroup, tvBirthday, tvHeight,
                tvHello, tvHometown, tvIntro, tvLocation, tvNick,
                tvProfession, tvPurpose, tvReal, tvTag, tvWeight
            )
        }
        // The id is turned into its full resource name, which gives a readable message. For
        // example, a missing tv_weight is reported by that entry name instead of a bare integer.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A null context is ignored and nothing starts. Otherwise the class goes to e5_2.d, the same
     * way the row handlers do.
     */
    companion object Launcher {
        fun start(context: Context?) {
            context?.let {
                e5_2.d(it, ProfileActivity::class.java, arrayOf())
            }
        }
    }

}
