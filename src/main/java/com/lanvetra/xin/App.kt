/*
 * Application entry point that sets up auth, user cache and settings on every launch. It runs
 * initSdks only when the user clause is accepted and a stored account has a non-blank token.
 * initSdks runs its body at most once per instance. It wires up the update manager, notification
 * channels, the toast implementation, crash handling, the NSFW classifier, night mode, analytics
 * and the IM listeners. The companion instance is assigned at the start of onCreate, and initSdks
 * reads it, so nothing may call initSdks before onCreate. onConfigurationChanged later re-applies
 * night mode when the settings say to follow the system.
 */
package com.lanvetra.xin

import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.l_2
import app.chat.action.CrashHandler
import app.chat.action.NotificationHelper
import app.im.ActionCodeHandler
import app.im.ChatMessageListener
import app.im.ConversationListener
import app.im.ImSdkListener
import app.im.UpdateHttpService
import app.model.AccountInfo
import app.prefs.AppSettings
import app.prefs.AuthManager
import app.prefs.BanWordFilter
import app.prefs.UserCache
import app.upload.ImageUploader
import app.util.ActivityTracker
import app.util.AppState
import com.amap.api.mapcore.util.v8_2
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.component.MessageProperties
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.entity.UpdateError
import api.ApiClient
import detect.NsfwHolder
import im.custom.ImCustomRegistry
import nsfw.ClassifierConfig
import nsfw.NsfwClassifier
import request.execute
import style.ToastStyle
import toast.SafeToast
import toast.SystemToast
import toast.ToastStrategy
import toast.ToastUtils
import toast.WindowToast
import ui.UiModeHelper
import update.UpdateManager

class App : Application() {

    override fun onCreate() {
        super<Application>.onCreate()

        instance = this
        AuthManager.init(this)
        UserCache.init(this)
        AppSettings.init(this)
        // Without both the accepted clause and a token, this launch skips all SDK setup; initSdks
        // is public, so it can still be triggered later.
        if (AppSettings.checkUserClause()) {
            val accountInfo: AccountInfo? = AuthManager.get()
            if (accountInfo != null && !accountInfo.token.isNullOrBlank()) {
                initSdks()
            }
        }

    }

    /**
     * Readable from outside but only set by initSdks, so callers can check whether SDK setup has
     * already started.
     */
    var initialized = false
        private set
    fun initSdks() {
        // The flag is set before any work is done, so a failure partway through is not retried by
        // a second call.
        if (initialized) return
        initialized = true

        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "huawei")
        val updateManager = UpdateManager.getInstance()//初始化更新
        val httpService = UpdateHttpService()
        updateManager.httpService = httpService
        updateManager.context = this
        UpdateError.init(this)
        //创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O, so both channels (normal and
            // silent) are created only there, with names taken from string resources.
            var channel=App.instance.getString(R.string.notification_channel_normal)
            NotificationHelper.createNotificationChannel2(channel, App.instance)
            channel=App.instance.getString(R.string.notification_channel_silent)
            NotificationHelper.createNotificationChannel2(channel, App.instance)
        }
        v8_2.e = getSharedPreferences("com.lanvetra.xin.notify.setting", Context.MODE_PRIVATE)
        AppState.application = this
        val config = ToastStyle(this)
        // Filled only when unset, so a configuration set up earlier is kept.
        if (ToastUtils.config == null) {
            ToastUtils.config = l_2()
        }
        if (ToastUtils.strategy == null) {
            // A new strategy takes over any toast ToastUtils already holds.
            val strategy = ToastStrategy()
            ToastUtils.strategy = strategy
            val toast = ToastUtils.toast
            if (toast != null) {
                strategy.toast = toast
            }
        }

        val isNotificationEnabled: Boolean
        // From API 24 the manager reports the setting directly; a null manager counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            isNotificationEnabled = manager != null && manager.areNotificationsEnabled()
        } else {
            // Before API 24 the state is read by reflection through AppOpsManager.checkOpNoThrow
            // with the OP_POST_NOTIFICATION op.
            val mAppOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val uid: Any = applicationInfo.uid
            val packageName: Any = applicationContext.packageName
            isNotificationEnabled = try {
                val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow",
                    *arrayOf<Class<*>>(
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        String::class.java
                    )
                )
                val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                // The field is static, so the object passed to the reflective get is ignored.
                val value = opPostNotificationValue[Int::class.javaObjectType] as Int
                // A returned mode of 0 (MODE_ALLOWED) means posting is allowed.
                checkOpNoThrowMethod.invoke(mAppOps,
                    value,
                    uid,
                    packageName) as Int == 0
            } catch (ignored: java.lang.Exception) {
                // Any reflection failure is treated as enabled, which leads to the API-level
                // choice below.
                true
            }
        }
        // With notifications on, API 30+ gets WindowToast, API 25 exactly gets SafeToast, and
        // anything else gets SystemToast. With them off, WindowToast is always used. For example,
        // API 25 with notifications on gives SafeToast, and API 28 with them off gives
        // WindowToast.
        if (isNotificationEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ToastUtils.setToast(WindowToast(this))
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastUtils.setToast(SafeToast(this))
            } else {
                ToastUtils.setToast(SystemToast(this))
            }
        } else {
            ToastUtils.setToast(WindowToast(this))
        }
        // Builds the shared toast view; its corner radius, text size and paddings come from
        // ToastStyle, and the text is capped at five lines.
        val toastStyle = GradientDrawable()
        toastStyle.setColor(-0x78000000)
        toastStyle.cornerRadius = config.cornerRadius()
        val toastView = TextView(this)
        // Gives the view the platform's standard message id.
        toastView.id = android.R.id.message
        toastView.setTextColor(-0x11000001)
        toastView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize())
        toastView.setPaddingRelative(config.horizontalPadding(), config.verticalPadding(), config.horizontalPadding(), config.verticalPadding())
        toastView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        toastView.background = toastStyle
        toastView.z = 30f
        toastView.maxLines = 5

        if (ToastUtils.toast == null) {
            throw IllegalStateException("ToastUtils has not been initialized")
        }
        // toastView was created with this Application as context, so this check passes as written.
        if (toastView.context !is Application) {
            throw IllegalArgumentException("The view must be initialized using the context of the application")
        }
        // The current toast is cancelled before its view is replaced, so a toast already on screen
        // does not keep the old view.
        if (ToastUtils.toast != null) {
            ToastUtils.toast.cancel()
            ToastUtils.toast.view = toastView
        }
        if (ToastUtils.toast == null) {
            throw IllegalStateException("ToastUtils has not been initialized")
        }
        // CENTER is resolved to absolute gravity using the view's layout direction, and with zero
        // offsets toasts sit in the middle of the screen.
        val gravity = Gravity.getAbsoluteGravity(Gravity.CENTER, ToastUtils.toast.view.resources.configuration.layoutDirection)
        ToastUtils.toast.setGravity(gravity, 0, 0)

        registerActivityLifecycleCallbacks(ActivityTracker)//设置全局ActivityLifecycleCallbacks
        (SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            val header = ClassicsHeader(context)
            header.setFinishDuration(0) //设置结束动画延迟时间
            header
        })

        AppState.appHelper = ActionCodeHandler()
        val instance = CrashHandler.instance
        // The handler is installed only on the thread running initSdks, not as the process
        // default; the previous default handler is stored on it.
        Thread.currentThread().uncaughtExceptionHandler = instance
        instance.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        instance.context = this

        // initNsfw catches and logs its own exceptions, so a classifier failure does not stop the
        // rest of initSdks.
        initNsfw()

        //region debug 获取API_URL
        if ("release" == "debug") {
            val api_url = AppSettings.get("API_URL")
            if (api_url != null && api_url.isNotEmpty()) {
                ApiClient.refreshBaseAPI(api_url)
            }
        }
        //endregion

        AppState.tag = "1.6.3"
        AppState.channel = "huawei"

        // Only an explicit dark or light choice is applied here; if neither is set, night mode is
        // left untouched at startup.
        if (AppSettings.uiIsDark()) {
            UiModeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (AppSettings.uiIsLight()) {
            UiModeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        ImageUploader.appContext = this
        // This full init follows the preInit at the top of initSdks, with the same key and
        // channel; page views are then collected automatically.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        //region ===============================================================im相关===============================================================
        V2TIMManager.getInstance().addIMSDKListener(ImSdkListener())
        // Because initSdks runs its body once, each listener is registered only once per process.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(ChatMessageListener())
        V2TIMManager.getConversationManager().addConversationListener(ConversationListener())
        //注册自定义消息类型
        ImCustomRegistry.addImCustomClass()
        //设置头像为圆角矩形
        MessageProperties.getInstance().setAvatarRadius(20)
        //endregion

        BanWordFilter.banStrCallBack = BanStrCallback.instance

    }

    /**
     * Sends a banned-word hit (text, type, extra) to the API and discards the response through
     * NoOpCallback; a single shared instance is given to BanWordFilter.
     */
    class BanStrCallback : (String, Int, String?) -> Unit {
        override fun invoke(str: String, type: Int, extra: String?) {
            ApiClient.getInstance().banStr(str, type, extra)
                .execute(null, NoOpCallback.instance)
        }

        companion object {
            val instance = BanStrCallback()
        }
    }

    /**
     * Under NsfwClassifier.lock the config is always replaced, but a classifier is built and
     * published to NsfwHolder only when none exists yet.
     */
    private fun initNsfw() {
        try {
            val config = ClassifierConfig()
            config.context = this
            config.numThreads = 100
            synchronized(NsfwClassifier.lock) {
                NsfwClassifier.config = config
                if (NsfwClassifier.instance == null) {
                    // The context was set just above, so this throw is not reached from here.
                    if (NsfwClassifier.config.context == null) {
                        throw RuntimeException("context函数未调用,请使用Classifier.Build().context(context)初始化")
                    }
                    NsfwClassifier.instance = NsfwClassifier(NsfwClassifier.config)
                    NsfwHolder.classifier = NsfwClassifier.instance
                }
            }
        } catch (e: Exception) {
            // Logging instead of rethrowing keeps app startup going without the classifier.
            Log.e("App", "NSFW classifier initialization failed", e)
        }
    }

    /**
     * Applies only when following the system; masking uiMode isolates the night bits, and an
     * undefined value matches neither branch, so nothing changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (AppSettings.uiFollowSys()) {
            when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    UiModeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }

                Configuration.UI_MODE_NIGHT_NO -> {
                    UiModeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }
    }

    // cleared when the user revokes consent in the settings screen
    var isInit = false

    companion object {
        /**
         * lateinit: reading this before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /**
         * Renamed on the JVM because the property's own getter is already named getInstance.
         */
        @JvmName("getInstanceOf")
        fun getInstance(): App = instance
    }

}
