/*
 * Settings screen for the app's theme mode and for switches covering device permissions,
 * notifications, vibration, personal recommendation, online matching and visitor hiding.
 * createBinding resolves every required view into an ActivityPermissionBinding. initView attaches
 * the listeners once. onResume sets every switch's state again from the current permission grants,
 * notification status, stored preferences and UserCache, so changes made in system settings show
 * up on return. The permission switches either open the app settings page or request a permission
 * by type. The online-match and hide-visitor switches send server requests whose result actions
 * receive the binding.
 */
package com.lanvetra.xin.view.home.mine.setting.permission

import app.base.BaseView
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BasePresenter
import app.base.PermissionActivity
import app.chat.action.NotificationHelper
import app.permission.PermissionChecker
import app.common.openAppSettings
import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.common.request
import app.databinding.ActivityPermissionBinding
import app.databinding.TitleBarBinding
import app.prefs.AppSettings
import app.prefs.UserCache
import ui.UiModeHelper
import app.util.AppUtils
import util.ViewFinder as ViewLookup
import ch.ielse.view.SwitchView
import com.amap.api.mapcore.util.v8_2
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.ralvebex.base.model.RemindInfo

/**
 * Like the help screen, it has no presenter. All behaviour lives in initView, onResume and the
 * nested listener and click classes.
 */
class ManagePermissionActivity : PermissionActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {
    companion object {
        @JvmField
        val NO_CODE = 0
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    // Inflates the layout and binds its required child views
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_permission, null, false)
        // id records the most recent ID looked up, so a null result at any depth leaves that ID
        // for the error message after the nested checks.
        var id = R.id.ll_title
        val titleLayout = ViewLookup.findChildViewById(R.id.ll_title, view)
        if (titleLayout != null) {
            val titleBar = TitleBarBinding.bind(titleLayout)
            id = R.id.mAlbumSwitch
            val albumSwitch = ViewLookup.findChildViewById(R.id.mAlbumSwitch, view) as SwitchView?
            if (albumSwitch != null) {
                id = R.id.mCameraSwitch
                val cameraSwitch = ViewLookup.findChildViewById(R.id.mCameraSwitch, view) as SwitchView?
                if (cameraSwitch != null) {
                    id = R.id.mHideLayout
                    if ((ViewLookup.findChildViewById(R.id.mHideLayout, view) as FrameLayout?) != null) {
                        id = R.id.mHideSwitch
                        val hideSwitch = ViewLookup.findChildViewById(R.id.mHideSwitch, view) as SwitchView?
                        if (hideSwitch != null) {
                            id = R.id.mLocationSwitch
                            val locationSwitch =
                                ViewLookup.findChildViewById(R.id.mLocationSwitch, view) as SwitchView?
                            if (locationSwitch != null) {
                                id = R.id.mMicroSwitch
                                val microSwitch =
                                    ViewLookup.findChildViewById(R.id.mMicroSwitch, view) as SwitchView?
                                if (microSwitch != null) {
                                    id = R.id.mNotificationLayout
                                    if ((ViewLookup.findChildViewById(R.id.mNotificationLayout, view)
                                                as FrameLayout?) != null
                                    ) {
                                        id = R.id.mNotifySwitch
                                        val notifySwitch =
                                            ViewLookup.findChildViewById(R.id.mNotifySwitch, view) as SwitchView?
                                        if (notifySwitch != null) {
                                            id = R.id.mOnlineMatchLayout
                                            if ((ViewLookup.findChildViewById(R.id.mOnlineMatchLayout, view)
                                                        as FrameLayout?) != null
                                            ) {
                                                id = R.id.mOnlineMatchSwitch
                                                val onlineMatchSwitch =
                                                    ViewLookup.findChildViewById(R.id.mOnlineMatchSwitch, view)
                                                            as SwitchView?
                                                if (onlineMatchSwitch != null) {
                                                    id = R.id.mPersonLayout
                                                    if ((ViewLookup.findChildViewById(R.id.mPersonLayout, view)
                                                                as FrameLayout?) != null
                                                    ) {
                                                        id = R.id.mPersonSwitch
                                                        val personSwitch =
                                                            ViewLookup.findChildViewById(R.id.mPersonSwitch, view)
                                                                    as SwitchView?
                                                        if (personSwitch != null) {
                                                            id = R.id.mVibrateSwitch
                                                            val vibrateSwitch =
                                                                ViewLookup.findChildViewById(R.id.mVibrateSwitch, view)
                                                                        as SwitchView?
                                                            if (vibrateSwitch != null) {
                                                                id = R.id.stl_tab
                                                                val tabLayout =
                                                                    ViewLookup.findChildViewById(R.id.stl_tab, view)
                                                                            as SegmentTabLayout?
                                                                if (tabLayout != null) {
                                                                    return ActivityPermissionBinding(
                                                                        view as LinearLayout,
                                                                        titleBar,
                                                                        albumSwitch,
                                                                        cameraSwitch,
                                                                        hideSwitch,
                                                                        locationSwitch,
                                                                        microSwitch,
                                                                        notifySwitch,
                                                                        onlineMatchSwitch,
                                                                        personSwitch,
                                                                        vibrateSwitch,
                                                                        tabLayout
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to mNotificationLayout exists but mNotifySwitch does not,
        // id is R.id.mNotifySwitch here and the exception names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        (viewBinding as ActivityPermissionBinding).run {
            setOnClickHandler(titleBar.ivBack) {
                finish()
            }
            titleBar.tvTitle.text = getString(R.string.text_settings_pre)

            val titles = arrayOf(
                "浅色模式",
                "跟随系统",
                "深色模式",
            )

            tabLayout.let {
                tabLayout.setTabData(titles)

                // Indices follow the titles array: 0 is light, 1 follows the system, 2 is dark.
                // Reordering titles breaks both this mapping and the when in onTabSelect.
                val checkedPosition = when {
                    AppSettings.uiIsLight() -> 0
                    AppSettings.uiIsDark() -> 2
                    else -> 1
                }
                // Sets the initial tab from the stored mode. When the stored mode is neither light
                // nor dark, position 1 (follow system) is selected.
                tabLayout.currentTab = checkedPosition

                // Only onTabSelect reacts to the tab position. onTabReselect is left empty.
                tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabReselect(position: Int) {}

                    override fun onTabSelect(position: Int) {
                        when (position) {
                            0 -> {
                                // 浅色模式
                                val uiMode = resources.configuration.uiMode
                                val isDark = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                                if (isDark) {
                                    UiModeHelper.setMode(UiModeManager.MODE_NIGHT_NO)
                                }
                                AppSettings.setUIMode("1")
                            }

                            1 -> {
                                // 跟随系统
                                val uiManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                                val nightMode = uiManager.getNightMode()
                                if (nightMode == UiModeManager.MODE_NIGHT_YES) {
                                    // uiIsLight and uiIsDark are checked before setUIMode("0")
                                    // below, so they reflect the user's previous choice. Storing
                                    // the new mode first would make both checks false and skip the
                                    // switch. Example: system night is on and the app was forced
                                    // light, so the mode is changed to MODE_NIGHT_YES.
                                    if (AppSettings.uiIsLight()) {
                                        UiModeHelper.setMode(UiModeManager.MODE_NIGHT_YES)
                                    }
                                } else {
                                    if (AppSettings.uiIsDark()) {
                                        UiModeHelper.setMode(UiModeManager.MODE_NIGHT_NO)
                                    }
                                }
                                AppSettings.setUIMode("0")
                            }

                            2 -> {
                                // 深色模式
                                val uiMode = resources.configuration.uiMode
                                val isLight = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
                                if (isLight) {
                                    UiModeHelper.setMode(UiModeManager.MODE_NIGHT_YES)
                                }
                                AppSettings.setUIMode("-1")
                            }
                        }
                    }
                })
            }

            personSwitch.let {
                // This listener receives the binding so it can update personSwitch and hand the
                // binding to the action that turns recommendations off.
                it.setOnStateChangedListener(RecommendSwitchListener(this, this@ManagePermissionActivity))
            }

            cameraSwitch.let {
                // In each permission switch below, a() sends the user to the app's system
                // settings, while b() asks for the permission through requestPermissionForType.
                // The number passed selects the permission type, with the message shown alongside.
                it.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                    override fun a() {
                        openAppSettings(this@ManagePermissionActivity)
                    }

                    override fun b() {
                        // Type 3 is used for the camera here. Location uses 1, album storage uses
                        // 0 and the microphone uses 2.
                        requestPermissionForType(
                            3,
                            "打开相机权限需要请求您的相机权限。"
                        )
                    }
                })
            }

            locationSwitch.let {
                it.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                    override fun a() {
                        openAppSettings(this@ManagePermissionActivity)
                    }

                    override fun b() {
                        requestPermissionForType(
                            1,
                            "打开位置权限需要请求您的位置权限。"
                        )
                    }
                })
            }

            albumSwitch.let {
                albumSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                    override fun a() {
                        openAppSettings(this@ManagePermissionActivity)
                    }

                    override fun b() {
                        requestPermissionForType(
                            0,
                            "打开相册权限需要请求您的存储权限。"
                        )
                    }

                })
            }

            microSwitch.let {
                microSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                    override fun a() {
                        openAppSettings(this@ManagePermissionActivity)
                    }

                    override fun b() {
                        requestPermissionForType(
                            2,
                            "打开麦克风权限需要请求您的麦克风权限。"
                        )
                    }
                })
            }

            notifySwitch.let {
                notifySwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                    override fun a() {
                        openAppSettings(this@ManagePermissionActivity)
                    }

                    override fun b() {
                        // Notifications are not requested through requestPermissionForType. b()
                        // instead shows a reminder dialog whose action is PermissionPageAction for
                        // this activity.
                        showRemindDialog(
                            this@ManagePermissionActivity,
                            RemindInfo("前往设置打开通知"),
                            null,
                            PermissionPageAction(this@ManagePermissionActivity)
                        )
                    }

                })
            }

            mVibrateSwitch.let {
                // The vibrate, online-match and hide-visitor switches use click handlers, not
                // state listeners. Each handler reads the switch's v property when clicked.
                setOnClickHandler(
                    mVibrateSwitch,
                    VibrateClick(binding = this)
                )
            }

            mOnlineMatchSwitch.let {
                setOnClickHandler(
                    mOnlineMatchSwitch,
                    OnlineMatchClick(binding = this)
                )
            }

            // HideVisitorClick also needs the activity, because its non-VIP path shows a VIP popup
            // on it.
            mHideSwitch.let {
                setOnClickHandler(
                    mHideSwitch,
                    HideVisitorClick(binding = this, this@ManagePermissionActivity)
                )
            }
        }
    }

    override fun onResume() {
        // Runs after every return to the screen, including from the app settings page opened by
        // the switch listeners, so each switch reflects the current state, not the state from
        // initView.
        super.onResume()
        (viewBinding as ActivityPermissionBinding).run {
            val cameraGranted = PermissionChecker.isGranted(
                this@ManagePermissionActivity,
                "android.permission.CAMERA"
            )
            cameraSwitch.setOpened(cameraGranted)
            val albumGranted = PermissionChecker.isGranted(
                this@ManagePermissionActivity,
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            albumSwitch.setOpened(albumGranted)
            val microGranted = PermissionChecker.isGranted(
                this@ManagePermissionActivity,
                "android.permission.RECORD_AUDIO"
            )
            microSwitch.setOpened(microGranted)
            val locationGranted = PermissionChecker.isGranted(
                this@ManagePermissionActivity,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            locationSwitch.setOpened(locationGranted)
            val notifyGranted = NotificationHelper.isNotificationEnabled(this@ManagePermissionActivity)
            notifySwitch.setOpened(notifyGranted)

            // Load the cached vibrate preference on first use, defaulting to on
            if (v8_2.f == null) {
                val prefs: SharedPreferences? = v8_2.e
                v8_2.f = prefs?.getBoolean("notification.vibrate", true) ?: true
            }
            // The non-null assertion relies on the block above having assigned f whenever it was
            // null. Both the stored value and the missing-preferences fallback are non-null.
            val vibrate = v8_2.f!!
            mVibrateSwitch.setOpened(vibrate)
            val personRecommend = AppSettings.personRecommend()
            personSwitch.setOpened(personRecommend)

            val userCache = UserCache.get()
            // If the cache is null, the comparison is null != 1, which is true, so the switch
            // opens. It is closed only when closeOnlineMatch is exactly 1.
            mOnlineMatchSwitch.setOpened(userCache?.closeOnlineMatch != 1)
            // Here a null cache gives null == 1, which is false, so the switch stays closed. It
            // opens only when hideVisitor is exactly 1.
            mHideSwitch.setOpened(UserCache.get()?.hideVisitor == 1)
        }

    }

    /**
     * Handles the personal recommendation switch for initView.
     */
    class RecommendSwitchListener(
        private val binding: ActivityPermissionBinding,
        private val activity: ManagePermissionActivity
    ) : SwitchView.OnStateChangedListener {
        /**
         * Turning recommendations off goes through a confirmation dialog and
         * PersonRecommendOffAction. Nothing is stored here.
         */
        override fun a() {
            showRemindDialog(
                activity,
                RemindInfo("确定要关闭个性化推荐"),
                null,
                PersonRecommendOffAction(binding)
            )
        }

        /**
         * Turning recommendations on takes effect at once: the setting is stored as true and the
         * switch is set opened with no dialog.
         */
        override fun b() {
            AppSettings.setPersonRecommend(true)
            binding.personSwitch.setOpened(true)
        }
    }

    class OnlineMatchClick(private val binding: ActivityPermissionBinding) : (View) -> Unit {
        override fun invoke(it: View) {
            // Inverts v, so false sends 1 and true sends 0. CloseOnlineMatchAction gets the same
            // value together with the binding.
            val value = if (!binding.mOnlineMatchSwitch.v) 1 else 0
            ApiClient.getInstance().editCloseOnline(value)
                .request(null, CloseOnlineMatchAction(value, binding))
        }
    }

    class HideVisitorClick(
        private val binding: ActivityPermissionBinding,
        private val activity: ManagePermissionActivity
    ) : (View) -> Unit {
        override fun invoke(it: View) {
            // Example: v is true, so type is 1. A non-VIP user then sees the VIP popup, and no
            // request is sent.
            val type = if (binding.mHideSwitch.v) 1 else 0
            if (type == 1 && !UserCache.isVip()) {
                AppUtils.showCenterPopup(activity, VipDialog(activity, 12), true)
                // Sets the switch back from the cached hideVisitor value, so after the popup it
                // shows what the server last reported, not the rejected click.
                binding.mHideSwitch.setOpened(UserCache.get()?.hideVisitor == 1)
                return
            }
            // VIP users, and any request with type 0, reach the server. HideVisitorAction receives
            // the type and the binding.
            ApiClient.getInstance().editHideVisitor(type)
                .request(null, HideVisitorAction(type, binding))
        }
    }

    class VibrateClick(
        private val binding: ActivityPermissionBinding,
    ) : (View) -> Unit {
        override fun invoke(it: View) {
            // Writes under "notification.vibrate", the same key that onResume reads when f is
            // null, together with the switch's current v.
            v8_2.g("notification.vibrate", binding.mVibrateSwitch.v)
        }
    }

}
