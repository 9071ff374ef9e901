/*
 * Asks for storage, location, microphone and camera permissions by action number and delivers each
 * grant to the activity. requestPermissionForType chooses a default message and a follow-up for
 * actions 0 to 6. requestPermissionOrRemind runs that follow-up at once when the permissions are
 * held; otherwise it shows a remind dialog whose confirm button runs it. Each permission kind
 * keeps a one-shot callback and a rationale flag on the activity. onRequestPermissionsResult
 * handles request codes 0 to 3: it reads the value stored in a z5_2 field, runs the callback or
 * onPermissionHandled on the activity that value still references, and then clears the field.
 */
package app.base

import androidx.viewbinding.ViewBinding
import app.common.openAppSettings
import app.common.showRemindDialog
import app.util.ActivityTracker
import app.util.AppState
import com.amap.api.mapcore.util.z5_2
import com.ralvebex.base.model.RemindInfo
import permissions.dispatcher.PermissionUtils

/**
 * 权限 Activity 基类：按类型检查权限，未授予时先弹出提示，并分发权限申请结果。
 */
abstract class PermissionActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>>(flag: Boolean = false)
: BaseActivity<VB, V, P>(flag) {

    /**
     * One-shot actions that run in place of onPermissionHandled when a grant arrives. They are
     * reset after running and on every denial.
     */
    var locationCallback: (() -> Unit)? = null
    var storageCallback: (() -> Unit)? = null
    var cameraCallback: (() -> Unit)? = null
    var micCallback: (() -> Unit)? = null

    /**
     * All four flags start true and are set false after the first denial for which the system
     * shows no rationale; after that, each such denial opens app settings.
     */
    var locationRationaleShown = true
    var storageRationaleShown = true
    var cameraRationaleShown = true
    var micRationaleShown = true

    /**
     * Runs when a grant arrives and no callback is set. action is 3 for a camera grant, 1 for
     * location, 2 for microphone and 0 for storage, and identifier is the value given to the
     * request.
     */
    open fun onPermissionHandled(action: Int, identifier: Int) {}

    companion object {
        /**
         * Actions outside 0 to 6 do nothing. A non-null rationaleMessage replaces the default
         * dialog text, and onPermissionGranted becomes the callback that the follow-up wires in.
         */
        fun requestPermissionForType(
            activity: PermissionActivity<*, *, *>,
            action: Int,
            rationaleMessage: String? = null,
            identifier: Int = -1,
            onPermissionGranted: (() -> Unit)? = null
        ) {
            when (action) {
                0 -> { // storage
                    // When AppState.isEdgeToEdgeEnabled() is true, storage is never checked or
                    // requested. The callback is stored, and runStorageCallback runs it at once,
                    // or calls onPermissionHandled(0, identifier) when it is null.
                    if (AppState.isEdgeToEdgeEnabled()) {
                        activity.storageCallback = onPermissionGranted
                        activity.runStorageCallback(identifier)
                    } else {
                        requestPermissionOrRemind(
                            activity = activity,
                            action = action,
                            rationaleMessage ?: "选取图片需要你的存储权限",
                            RequestStoragePermissionAction(activity, onPermissionGranted, identifier)
                        )
                    }
                }
                1 -> requestPermissionOrRemind( // location
                    activity = activity,
                    action = action,
                    rationaleMessage ?: "此功能需要你的位置权限",
                    RequestPermissionAction(activity, onPermissionGranted, identifier)
                )
                2 -> requestPermissionOrRemind( // microphone
                    activity = activity,
                    action = action,
                    rationaleMessage ?: "此功能需要你的麦克风权限"
                ) {
                    // Set before the z5_2 call so that the code-2 result branch finds it on the
                    // activity.
                    activity.micCallback = onPermissionGranted
                    z5_2.d(activity, identifier)
                }
                3 -> requestPermissionOrRemind( // camera
                    activity = activity,
                    action = action,
                    rationaleMessage ?: "此功能需要你的权限相机",
                    RetryPermissionAction(activity, onPermissionGranted, identifier)
                )
                4 -> requestPermissionOrRemind( // microphone + camera
                    activity = activity,
                    action = action,
                    rationaleMessage ?: "此功能需要你的麦克风/相机/存储权限"
                ) {
                    // Only micCallback receives onPermissionGranted, and cameraCallback is left as
                    // it is. A camera grant with no cameraCallback therefore ends in
                    // onPermissionHandled(3, identifier).
                    activity.micCallback = onPermissionGranted
                    z5_2.d(activity, identifier)
                    z5_2.c(activity, identifier)
                }
                5 -> requestPermissionOrRemind( // microphone + storage
                    activity = activity,
                    action = action,
                    rationaleMessage ?: "此功能需要你的麦克风和存储权限"
                ) {
                    // micCallback receives a RequestStoragePermissionAction built from
                    // onPermissionGranted and identifier, not onPermissionGranted itself, so that
                    // object is what runs on a microphone grant.
                    activity.micCallback = RequestStoragePermissionAction(activity, onPermissionGranted, identifier)
                    z5_2.d(activity, identifier)
                }
                6 -> requestPermissionOrRemind( // camera + storage
                    activity = activity,
                    action = action,
                    rationaleMessage ?: "此功能需要你的相机和存储权限"
                ) {
                    // Same pattern with the camera: cameraCallback holds the
                    // RequestStoragePermissionAction, so it runs on a camera grant.
                    activity.cameraCallback = RequestStoragePermissionAction(activity, onPermissionGranted, identifier)
                    z5_2.c(activity, identifier)
                }
            }
        }

        /**
         * Returns without running followUp when no activity is tracked. Held permissions are
         * checked on the activity argument.
         */
        fun requestPermissionOrRemind(
            activity: PermissionActivity<*, *, *>,
            action: Int,
            message: String,
            followUp: () -> Unit
        ) {
            val current = ActivityTracker.currentActivity ?: return
            // Actions 5 and 6 fall to the else branch, so they always show the dialog even when
            // their permissions are held. Action 4 needs both camera and audio.
            val alreadyGranted = when (action) {
                0 -> PermissionUtils.hasSelfPermissions(activity, "android.permission.READ_EXTERNAL_STORAGE")
                1 -> PermissionUtils.hasSelfPermissions(
                    activity,
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
                2 -> PermissionUtils.hasSelfPermissions(activity, "android.permission.RECORD_AUDIO")
                3 -> PermissionUtils.hasSelfPermissions(activity, "android.permission.CAMERA")
                4 -> PermissionUtils.hasSelfPermissions(activity, "android.permission.CAMERA") &&
                        PermissionUtils.hasSelfPermissions(activity, "android.permission.RECORD_AUDIO")
                else -> false
            }

            if (alreadyGranted) {
                followUp.invoke()
            } else {
                // The dialog is shown on the tracked current activity, not necessarily on
                // activity. Only the confirm button is built from followUp; the cancel one is built
                // from null.
                current.showRemindDialog(
                    content = RemindInfo(message),
                    cancel = RunOptionalAction(null),
                    success = RunAction(followUp)
                )
            }
        }
    }

    /**
     * Runs storageCallback once and clears it, or falls back to onPermissionHandled(0, identifier)
     * when none is set.
     */
    fun runStorageCallback(identifier: Int) {
        if (storageCallback == null) {
            onPermissionHandled(0, identifier)
        } else {
            storageCallback?.invoke()
            storageCallback = null
        }
    }

    /**
     * Request codes 0 to 3 map to camera, location, microphone and storage. Other codes only reach
     * the superclass call.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            0 -> { // CAMERA
                // verifyPermissions returns false for an empty grantResults array, so such a
                // result is handled as a denial.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val retry = z5_2.c
                    if (retry != null) {
                        // A collected activity yields null here and the grant is dropped. The
                        // one-shot callback is cleared only after it has run.
                        retry.activityRef.get()?.let { target ->
                            val callback = target.cameraCallback
                            if (callback == null) {
                                target.onPermissionHandled(3, retry.requestCode)
                            } else {
                                callback.invoke()
                                target.cameraCallback = null
                            }
                        }
                    }
                } else {
                    // No denial hook exists here; both denial paths only clear the callback. The
                    // flag is read before it is cleared. On the first no-rationale denial it is
                    // still true, so it is only set false. On the next such denial it is false, so
                    // openAppSettings(this) runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *z5_2.b)) {
                        cameraCallback = null
                        if (!cameraRationaleShown) openAppSettings(this)
                        cameraRationaleShown = false
                    } else {
                        cameraCallback = null
                    }
                }
                // Cleared after every code-0 result, whether granted or denied.
                z5_2.c = null
            }

            1 -> { // LOCATION
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val retry = z5_2.e
                    if (retry != null) {
                        retry.activityRef.get()?.let { target ->
                            val callback = target.locationCallback
                            if (callback == null) {
                                target.onPermissionHandled(1, retry.requestCode)
                            } else {
                                callback.invoke()
                                target.locationCallback = null
                            }
                        }
                    }
                } else {
                    // Same handling as the camera branch, using locationCallback,
                    // locationRationaleShown and onPermissionHandled(1, ...).
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *z5_2.d)) {
                        locationCallback = null
                        if (!locationRationaleShown) openAppSettings(this)
                        locationRationaleShown = false
                    } else {
                        locationCallback = null
                    }
                }
                z5_2.e = null
            }

            2 -> { // RECORD_AUDIO
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val retry = z5_2.g
                    if (retry != null) {
                        retry.activityRef.get()?.let { target ->
                            val callback = target.micCallback
                            if (callback == null) {
                                target.onPermissionHandled(2, retry.requestCode)
                            } else {
                                callback.invoke()
                                target.micCallback = null
                            }
                        }
                    }
                } else {
                    // Same handling as the camera branch, using micCallback and micRationaleShown.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *z5_2.f)) {
                        micCallback = null
                        if (!micRationaleShown) openAppSettings(this)
                        micRationaleShown = false
                    } else {
                        micCallback = null
                    }
                }
                z5_2.g = null
            }

            3 -> { // READ_EXTERNAL_STORAGE
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val retry = z5_2.i
                    if (retry != null) {
                        // A storage grant goes through runStorageCallback, so
                        // onPermissionHandled(0, requestCode) runs only when no storageCallback is
                        // set.
                        retry.activityRef.get()?.runStorageCallback(retry.requestCode)
                    }
                } else {
                    // Same denial handling as the other branches, using storageCallback and
                    // storageRationaleShown.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *z5_2.h)) {
                        storageCallback = null
                        if (!storageRationaleShown) openAppSettings(this)
                        storageRationaleShown = false
                    } else {
                        storageCallback = null
                    }
                }
                z5_2.i = null
            }
        }
    }

    // instance call form used by the screens
    fun requestPermissionForType(
        type: Int,
        rationaleMessage: String? = null,
        identifier: Int = -1,
        callback: (() -> Unit)? = null,
        action: (() -> Unit)? = null
    ) = requestPermissionForType(this, type, rationaleMessage, identifier, callback ?: action)
}
