/*
 * Base activity for the presenter-based screens. onCreate builds the presenter, gives it a weak
 * reference to the activity as its view, then inflates the binding and calls initView. onDestroy
 * clears that reference, so later presenter callbacks find no view. onStart and onStop feed a
 * count of started activities shared by every activity; while a token is stored, crossing between
 * zero and one started activity reports the foreground state through ApiClient and copies each
 * successful report into the cached user. showError turns API and connection failures into toasts.
 */
package app.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.common.logDebug
import app.common.showToast
import app.common.subscribeWithHandlers
import app.prefs.AuthManager
import app.prefs.UserCache
import app.util.AppUtils
import api.ApiClient
import api.ApiException
import com.lxj.xpopup.core.BasePopupView
import com.ralvebex.base.view.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.net.ConnectException

/**
 * VB is the binding, V is the view interface the activity itself implements, and P is the
 * presenter that drives it; eventBusEnabled decides whether onCreate registers with the default
 * EventBus and onDestroy unregisters.
 */
abstract class BaseActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> @JvmOverloads constructor(private val eventBusEnabled: Boolean = false) : AppCompatActivity(), BaseView {
    /**
     * Set in onCreate, so reading it or any of its aliases before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    val mBinding: VB get() = binding
    val viewBinding: VB get() = binding
    fun requireBinding(): VB = binding
    val mPresenter: P? get() = presenter
    var presenter: P? = null

    companion object {
        /**
         * Shared by every activity. It is raised in onStart and lowered in onStop, and it never
         * goes below 0.
         */
        var activityCount = 0
    }

    abstract fun createBinding(): VB

    /**
     * Unchecked cast: a wrong T fails only at the place where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getBinding(): T = binding as T

    abstract fun initView()

    abstract fun createPresenter(): P?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (eventBusEnabled) EventBus.getDefault().register(this)
        if (intent.getBooleanExtra("orientation_able", true)) {
            val orientation = if (intent.getBooleanExtra("orientation", false)) 0 else 1
            setRequestedOrientation(orientation)
        } else if (Build.VERSION.SDK_INT == 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        }

        // createPresenter runs before createBinding, so a presenter must not reach the binding
        // while it is built; initView runs last, after setContentView, and can use both.
        this.presenter = createPresenter()
        // The activity must implement V; the cast is unchecked, so a mismatch surfaces only when
        // the presenter uses its view.
        this.presenter?.viewRef = WeakReference<V>(this as V)
        this.binding = createBinding()
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug(this, "Activity1", "${javaClass.simpleName}--onDestroy")
        if (eventBusEnabled) EventBus.getDefault().unregister(this)

        // Clearing and nulling the reference makes the presenter's view null, so replies that
        // arrive after destruction, such as the list in DriftListPresenter, are dropped.
        val ref = presenter?.viewRef
        if (ref != null) {
            ref.clear()
            presenter?.viewRef = null
        }
    }

    override fun onPause() {
        logDebug(this, "Activity1", "${javaClass.simpleName}--onPause")
        super.onPause()
    }

    override fun onResume() {
        logDebug(this, "Activity1", "${javaClass.simpleName}--onResume")
        super.onResume()
        // Reapplied on every resume: a transparent status bar with the content laid out beneath
        // it, plus the light-status-bar flag, which draws dark status icons.
        this.window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = android.graphics.Color.TRANSPARENT
            decorView.systemUiVisibility = decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onStart() {
        super.onStart()
        updateForegroundState(true)
    }

    override fun onStop() {
        logDebug(this, "Activity1", "${javaClass.simpleName}--onStop")
        super.onStop()
        updateForegroundState(false)
    }

    final override fun showError(error: Throwable) {
        // Calls b() on the shared loading dialog if one is still referenced, then toasts; an
        // ApiException whose cause is a ConnectException produces both toasts.
        val loadingDialog: BasePopupView? = AppUtils.loadingDialogRef?.get() as LoadingDialog?
        loadingDialog?.b()

        if (error.cause is ConnectException) {
            showToast("网络异常")
        }
        if (error is ApiException) {
            val errorMessage = error.message
            if (errorMessage != null) {
                showToast(errorMessage)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach onResultReceived; cancelled and other result codes are
        // dropped here.
        if (RESULT_OK == resultCode) {
            onResultReceived(requestCode, data)
        }
    }

    open fun onResultReceived(requestCode: Int, data: Intent?) = Unit

    final override fun setRequestedOrientation(requestedOrientation: Int) = Unit

    /**
     * Example: A starts (count 1, report 1 if the cached flag isn't 1); opening B starts B before
     * A stops (2, then 1); going back starts A before B stops (2, then 1); leaving A gives 0, and
     * with the cached flag at 1, 0 is reported.
     */
    fun updateForegroundState(isForeground: Boolean) {
        activityCount = if (isForeground) activityCount + 1 else activityCount - 1
        logDebug(this, "zhou_i", "增加 $isForeground ,共${activityCount}个activity")
        if (activityCount < 0) {
            activityCount = 0
        }

        // Without a non-blank token nothing is reported, but the count above is still kept up to
        // date.
        val authInfo = AuthManager.get()
        val token = authInfo?.token
        if (token == null || token.isBlank()) {
            return
        }

        val userInfo = UserCache.get()
        val userForeground = userInfo != null && userInfo.foreground == 1
        // The switch to background is reported when the last counted activity stops. The switch to
        // foreground is reported when the count reaches 1 on start. Each switch is reported only
        // if the cached flag differs.
        if (userForeground && !isForeground && activityCount == 0) {
            // The cached flag changes only in the success handler, so a failed request leaves it
            // as it was and the next crossing tries again.
            ApiClient.getInstance()
                .setForeground(0)
                .subscribeWithHandlers(onNext = ClearForegroundAction, onError = IgnoreThrowableAction)
            logDebug(this, "zhou_i", "前台转后台")
        } else if (UserCache.get()?.foreground != 1 && isForeground && activityCount == 1) {
            logDebug(this, "zhou_i", "后台转前台")
            ApiClient.getInstance()
                .setForeground(1)
                .subscribeWithHandlers(onNext = SetForegroundAction, onError = IgnoreThrowableCallback)
        }
    }

    /**
     * The success handlers copy the reported state into the cached user, if one exists; the two
     * error handlers discard failures.
     */
    private object ClearForegroundAction : (Any?) -> Unit {
        override fun invoke(item: Any?) {
            UserCache.get()?.foreground = 0
        }
    }

    private object IgnoreThrowableAction : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) = Unit
    }

    private object SetForegroundAction : (Any?) -> Unit {
        override fun invoke(item: Any?) {
            UserCache.get()?.foreground = 1
        }
    }

    private object IgnoreThrowableCallback : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) = Unit
    }
}
