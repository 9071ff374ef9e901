/*
 * Shared extension helpers for toasts and logging, Rx threading for API calls, string and pixel
 * utilities, keyboard and click handling, image picking, Glide loading, popups and time
 * formatting. The Rx helpers form a chain: subscribeSimple calls subscribeFull, which calls
 * cachedRequest, which calls subscribeSchedulers. As a result, every API stream passed through
 * them is subscribed on the io scheduler, observed on the main thread and unwrapped by
 * ResponseTransformer. Both image pickers choose their flow from AppState.isEdgeToEdgeEnabled().
 * The edge-to-edge flow returns results through the static
 * CommonSelectPhotoPickerActivity.onPicked field, so only the most recent request's callback is
 * kept.
 */
@file:JvmName("CommonExtKt")

package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import api.ApiResponse
import api.ResponseTransformer
import app.image.CorpTransformation
import app.picture.PictureImageEngine
import app.popup.RemindPopupCallback
import app.util.AppState
import app.view.ClickGuard
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lanvetra.xin.R
import com.ralvebex.base.model.RemindInfo
import com.ralvebex.base.view.common.CommonSelectPhotoPickerActivity
import com.ralvebex.base.view.dialog.remind.RemindDialog
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * The receiver is never used, so this can be called from any object.
 */
fun Any.showToast(content: String) {
    ToastUtils.show(content)
}

/**
 * Renamed on the JVM because the extension above already compiles to a static showToast(Object,
 * String) with the same signature; logDebugOf and openAppSettingsOf follow the same rule.
 */
@JvmName("showToastOf")
fun showToast(receiver: Any, content: String) = receiver.showToast(content)

/**
 * Logs at info level despite the name, and a null value is written as the text "null".
 */
fun Any.logDebug(tag: String, any: Any?) {
    Log.i(tag, any.toString())
}

@JvmName("logDebugOf")
fun logDebug(receiver: Any, tag: String, any: Any?) = receiver.logDebug(tag, any)

fun Any.logDebug(any: Any?) = logDebug(javaClass.simpleName, any)

fun Any.logDefault(any: Any?) {
    logDebug("dev_i", any)
}

/**
 * 在 io 线程订阅, 在主线程接收结果
 */
fun <T> Observable<T>.subscribeSchedulers(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * 切换线程后, 把 ApiResponse 转换成其中的数据
 */
fun <T> Observable<ApiResponse<T>>.cachedRequest(): Observable<T> {
    return subscribeSchedulers()
        .map(ResponseTransformer<T>())
}

fun <T> Observable<ApiResponse<T>>.subscribeFull(error: ((Throwable) -> Unit)?, onSuccess: (T?) -> Unit) {
    cachedRequest()
        .subscribe({ onSuccess(it) }, {
            // The optional handler runs first, and the error is then always logged under the
            // "dev_i" tag; the success value may be null.
            error?.invoke(it)
            logDefault(it)
        })
}

/**
 * Errors are only logged here and never reach the caller.
 */
fun <T> Observable<ApiResponse<T>>.subscribeSimple(onSuccess: (T?) -> Unit) {
    subscribeFull(null, onSuccess)
}

/**
 * Removes the first "(...)" group and keeps the text around it, so "Tea (hot) cup" gives "Tea
 * cup"; an unmatched "(" leaves the string unchanged.
 */
fun String.stripParentheses(): String {
    val leftIndex = this.indexOf('(')
    if (leftIndex >= 0) {
        val rightIndex = this.indexOf(')', leftIndex + 1)
        if (rightIndex > leftIndex) {
            if (leftIndex == this.length - 1) {
                return this.substring(0, leftIndex)
            }
            return this.substring(0, leftIndex) + this.substring(rightIndex + 1)
        }
    }
    return this
}

fun Context.dp2px(dpValue: Int): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel, so at density 2.75, 10 dp gives
    // 27.5 + 0.5 = 28 px.
    return (scale * dpValue + 0.5).toInt()
}

/**
 * Blank entries are dropped before joining, so ["a", " ", "b"] with "," gives "a,b".
 */
fun Collection<String>.joinNonBlank(sign: String) =
    this.filterNot { it.isBlank() }
        .joinToString(sign)

fun Collection<String>.joinWithComma() = this.joinNonBlank(",")

fun Context.getStatusBarHeight(): Int = try {
    // Reads the platform's own status bar dimen; a zero value, or a missing resource that makes
    // the lookup throw, falls back to 24 dp converted to pixels.
    val height = resources.getDimensionPixelSize(
        resources.getIdentifier("status_bar_height", "dimen", "android")
    )
    if (height > 0) {
        height
    } else {
        dp2px(24)
    }
} catch (e: Exception) {
    dp2px(24)
}

fun Context.openAppSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package URI points the system app-details screen at this app.
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

@JvmName("openAppSettingsOf")
fun openAppSettings(context: Context) = context.openAppSettings()

fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.INVISIBLE else View.GONE
}

fun EditText.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun View.setOnClickHandler(context: CoroutineContext = Dispatchers.Main, handler: (View) -> Unit) {
    setOnClickListener { handler(it) }
}

// 防抖
fun View.setThrottledClick(onSuccess: () -> Unit) {
    setOnClickHandler {
        val wrapper = UnitActionWrapper(onSuccess)
        val currentTime = System.currentTimeMillis()
        // ClickGuard.lastClickTime is a single shared field, so a tap on any throttled view is
        // dropped if it comes within 1000 ms of the last accepted tap on any other.
        if (currentTime - ClickGuard.lastClickTime >= 1000L) {
            ClickGuard.lastClickTime = currentTime
            wrapper()
        }
    }
}

fun Activity.pickImages(selectList: List<LocalMedia>, maxCount: Int, callback: (List<LocalMedia>) -> Unit) {
    val isEnabledEdgeToEdge = AppState.isEdgeToEdgeEnabled()
    if (isEnabledEdgeToEdge) {
        // The picker returns plain paths, which are wrapped into LocalMedia with mime type
        // "image"; selectList is not passed on in this branch.
        CommonSelectPhotoPickerActivity.onPicked = { imagePaths ->
            val mediaList = imagePaths.map { LocalMedia().apply { realPath = it; mimeType = "image" } }
            callback(mediaList)
        }
        CommonSelectPhotoPickerActivity.Launcher.start(this, "image", maxCount, false)

    } else {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setMaxSelectNum(maxCount)
            .setSelectedData(selectList)
            .setImageEngine(PictureImageEngine.Holder.instance)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result becomes an empty list, and cancelling calls back nothing.
                    callback(result?.toList() ?: emptyList())
                }

                override fun onCancel() {
                    // Do nothing
                }
            })
    }
}

fun Activity.pickSingleImage(isNeedCrop: Boolean, callback: (List<String>) -> Unit) {
    when (AppState.isEdgeToEdgeEnabled()) {
        true -> {
            // The edge-to-edge picker hands its path list straight to the caller, and isNeedCrop
            // is not passed on in this branch.
            CommonSelectPhotoPickerActivity.onPicked = callback
            CommonSelectPhotoPickerActivity.Launcher.start(this, "image", 1, true)
        }

        else -> {
            val picture = PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
            if (isNeedCrop) {
                // Cropping runs through UCrop, started from the selector's fragment with its
                // request code.
                picture.setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    UCrop.of(srcUri, destinationUri, dataSource).start(this, fragment, requestCode)
                }
            }
            picture.setImageEngine(PictureImageEngine.Holder.instance)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Each item yields the crop output when cropping, otherwise the real path,
                        // falling back to path and then to an empty string; a null result gives an
                        // empty list.
                        val imagePaths = result?.map {
                            (if (isNeedCrop) it?.cutPath else it?.realPath) ?: it?.path ?: ""
                        } ?: emptyList()
                        callback(imagePaths)
                    }

                    override fun onCancel() {

                    }
                })
        }
    }
}

fun ImageView.loadImage(url: String?, needCache: Boolean = true, isCircle: Boolean = false, onLoad: ((RequestBuilder<Drawable>) -> Unit)? = null) {
    // The request is built on the application context, so AppState.application must be set before
    // any call or the !! throws.
    val glide = Glide.with(AppState.application!!)
        .load(url)
        .error(R.drawable.ic_photo_error)
    if (needCache) {
        glide.diskCacheStrategy(DiskCacheStrategy.ALL)
    }
    if (isCircle) {
        glide.apply(RequestOptions.bitmapTransform(CorpTransformation(35, 2)))
    }
    // onLoad receives the builder after the error image, cache and circle options are applied and
    // before into, so a caller's options are added last.
    onLoad?.invoke(glide)
    glide.into(this)
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun Context.showListPopup(
    items: Array<String>,
    callback: (position: Int, text: String) -> Unit
) {
    XPopup.Builder(this)
        .asBottomList("", items, IntArray(0), -1) { position, text -> callback(position, text) }
        .show()
}

fun EditText.showKeyboardDelayed() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).doAsync {
        Thread.sleep(200)
        uiThread(ShowKeyboardAction(this@showKeyboardDelayed))
    }
}


fun Context.showRemindDialog(content: RemindInfo, cancel: (() -> Unit)?, success: () -> Unit): RemindDialog {
    val dialog = RemindDialog(this, content, cancel, success)
    XPopup.Builder(this)
        .setPopupCallback(RemindPopupCallback())
        .asCustom(dialog)
        .show()
    // The shown dialog is returned so the caller keeps a handle to it.
    return dialog
}

@JvmName("showRemindDialogOf")
fun showRemindDialog(context: Context, content: RemindInfo, cancel: (() -> Unit)?, success: () -> Unit) =
    context.showRemindDialog(content, cancel, success)

/**
 * 与现在相比的友好显示时间
 */
fun formatRelativeTime(time: Long): String {
    val currentTime = Date().time
    // The input time is in seconds, so it is scaled to milliseconds before subtracting.
    val timeGap = (currentTime - time * 1000) / 1000// 与现在时间相差秒数
    // Integer division picks the largest unit that fits, with months counted as 30 days and years
    // as 365. A 90 s gap gives 90/60 = 1 and 90/3600 = 0, so "1分钟前". Exactly 10 years gives
    // "10年前", 11 or more gives "很久以前", and future times give "刚刚".
    val timeStr: String = when {
        timeGap <= 0 -> "刚刚"
        timeGap / 60 == 0L -> timeGap.toString() + "秒前"
        timeGap / 3600 == 0L -> (timeGap / 60).toString() + "分钟前"
        timeGap / 86400 == 0L -> (timeGap / 3600).toString() + "小时前"
        timeGap / 2592000 == 0L -> (timeGap / 86400).toString() + "天前"
        timeGap / 31536000 == 0L -> (timeGap / 2592000).toString() + "个月前"
        timeGap / 31536000 > 10 -> "很久以前"
        else -> (timeGap / 31536000).toInt().toString() + "年前"
    }
    return timeStr
}

fun Long.formatTimestamp(format: String): String {
    val sdf = SimpleDateFormat(format, Locale.CHINA)
    // The value is in seconds and is scaled to milliseconds; Locale.CHINA fixes the month and
    // weekday names whatever the device language.
    return sdf.format(Date(this * 1000))
}
