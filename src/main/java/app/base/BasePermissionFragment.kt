/*
 * Runs a storage or location permission flow for a fragment. The companion's request function
 * first calls checkPermissionOrRationale, which either continues at once or shows a remind dialog
 * on the tracked activity. The follow-up then either delivers the grant or calls
 * requestPermissions with code 5 for storage or 4 for location, after storing a retry holder that
 * points weakly at the fragment in AppUtils.sharedScope or AppUtils.sharedDispatcher.
 * onRequestPermissionsResult reads that holder back, delivers the grant to the fragment it still
 * references, and clears it. Subclasses react through onPermissionGranted and onPermissionDenied.
 */
package app.base

import androidx.viewbinding.ViewBinding
import app.common.openAppSettings
import app.common.showRemindDialog
import app.util.ActivityTracker
import app.util.AppState
import app.util.AppUtils
import com.ralvebex.base.model.RemindInfo
import permissions.dispatcher.PermissionUtils

/**
 * Subclasses customise behaviour only through the two open hooks, because
 * onRequestPermissionsResult is final.
 */
abstract class BasePermissionFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>>
: BaseFragment<VB, V, P>(false) {

    /**
     * One-shot actions: when set, they run in place of onPermissionGranted on a grant, and they
     * are reset to null after running or on a denial.
     */
    var storageCallback: (() -> Unit)? = null
    var locationCallback: (() -> Unit)? = null

    /**
     * Both flags start true and are set false after the first denial for which the system shows no
     * rationale.
     */
    var locationRationaleShown = true
    var storageRationaleShown = true

    /**
     * Instance form that passes this fragment to the companion function.
     */
    fun requestPermissionForType(action: Int, rationaleMessage: String? = null, identifier: Int = -1) =
        Companion.requestPermissionForType(this, action, rationaleMessage, identifier)

    companion object {
        // Only action 0 (storage) and action 1 (location) do anything; any other value returns
        // without effect. A non-null rationaleMessage replaces the default dialog text, and
        // identifier travels to onPermissionGranted, directly or through the retry holder's
        // requestCode.
        fun requestPermissionForType(
            fragment: BasePermissionFragment<*, *, *>,
            action: Int,
            rationaleMessage: String? = null,
            identifier: Int = -1
        ) {
            if (action == 0) { // storage
                // When AppState.isEdgeToEdgeEnabled() is true, storage is neither checked nor
                // requested, and the grant path runs straight away.
                if (AppState.isEdgeToEdgeEnabled()) {
                    fragment.storageCallback = null
                    fragment.runStorageCallback(identifier)
                } else {
                    // The third lambda is the dialog's cancel path and reports
                    // onPermissionDenied(0). The fourth runs when the permission is already held
                    // or the dialog is confirmed.
                    fragment.checkPermissionOrRationale(
                        action,
                        rationaleMessage ?: "此功能需要你的存储权限",
                        { fragment.onPermissionDenied(0) },
                        {
                            fragment.storageCallback = null
                            if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *AppUtils.storagePermissions)) {
                                fragment.runStorageCallback(identifier)
                            } else {
                                // The holder must be stored before requestPermissions so the
                                // code-5 result branch can find this fragment and identifier. It
                                // references the fragment only weakly.
                                AppUtils.sharedScope = FragmentLocationPermissionRetry(fragment, identifier)
                                fragment.requestPermissions(AppUtils.storagePermissions, 5)
                            }
                        })
                }
            } else if (action == 1) { // location
                fragment.checkPermissionOrRationale(
                    action,
                    rationaleMessage ?: "此功能需要你的位置权限",
                    { fragment.onPermissionDenied(1) },
                    {
                        fragment.locationCallback = null
                        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *AppUtils.locationPermissions)) {
                            val callback = fragment.locationCallback
                            if (callback == null) {
                                fragment.onPermissionGranted(1, identifier)
                            } else {
                                callback.invoke()
                                fragment.locationCallback = null
                            }
                        } else {
                            // Stored before requesting with code 4; the location result branch
                            // reads it and then clears it.
                            AppUtils.sharedDispatcher = FragmentStoragePermissionRetry(fragment, identifier)
                            fragment.requestPermissions(AppUtils.locationPermissions, 4)
                        }
                    })
            }
        }
    }

    /**
     * Dispatches on request code: 4 for location, 5 for storage. Any other code only reaches the
     * superclass call.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            4 -> { // location
                // verifyPermissions needs every entry to be granted and returns false for an empty
                // array, so a result without entries takes the denial branch.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val retry = AppUtils.sharedDispatcher
                    if (retry != null) {
                        // If the fragment has been collected, get() returns null and the grant is
                        // dropped. requestCode carries the identifier given to the request.
                        retry.fragmentRef.get()?.let { target ->
                            val callback = target.locationCallback
                            if (callback == null) {
                                target.onPermissionGranted(1, retry.requestCode)
                            } else {
                                callback.invoke()
                                target.locationCallback = null
                            }
                        }
                    }
                    // Cleared on both outcomes, so a later result never reuses a stale holder.
                    AppUtils.sharedDispatcher = null
                } else {
                    // The fragment's own shouldShowRequestPermissionRationale returns false for
                    // every location permission, for example after the user chose not to be asked
                    // again. Only that case can lead to the settings screen.
                    val needRationale = AppUtils.locationPermissions.any { shouldShowRequestPermissionRationale(it) }
                    if (!needRationale) {
                        locationCallback = null
                        onPermissionDenied(1)
                        // The flag is read before it is cleared. On the first such denial it is
                        // still true, so settings stay closed and the flag becomes false. On the
                        // next such denial it is false, so the tracked activity's app settings
                        // open.
                        if (!locationRationaleShown) {
                            ActivityTracker.currentActivity?.let(::openAppSettings)
                        }
                        locationRationaleShown = false
                    } else {
                        locationCallback = null
                        onPermissionDenied(1)
                    }
                    AppUtils.sharedDispatcher = null
                }
            }

            5 -> { // storage
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val retry = AppUtils.sharedScope
                    if (retry != null) {
                        // The grant goes through runStorageCallback on the fragment still
                        // referenced, so a set storageCallback wins over onPermissionGranted(0,
                        // requestCode).
                        retry.fragmentRef.get()?.runStorageCallback(retry.requestCode)
                    }
                    AppUtils.sharedScope = null
                } else {
                    // Same denial handling as location, using storageRationaleShown and
                    // onPermissionDenied(0).
                    val needRationale = AppUtils.storagePermissions.any { shouldShowRequestPermissionRationale(it) }
                    if (!needRationale) {
                        storageCallback = null
                        onPermissionDenied(0)
                        if (!storageRationaleShown) {
                            ActivityTracker.currentActivity?.let(::openAppSettings)
                        }
                        storageRationaleShown = false
                    } else {
                        storageCallback = null
                        onPermissionDenied(0)
                    }
                    AppUtils.sharedScope = null
                }
            }
        }
    }

    /**
     * Empty default hooks. action is 0 for storage and 1 for location; identifier is the value
     * given to the request, -1 by default.
     */
    open fun onPermissionGranted(action: Int, identifier: Int) {}
    open fun onPermissionDenied(action: Int) {}

    /**
     * Runs storageCallback once and clears it, or falls back to onPermissionGranted(0, identifier)
     * when none is set. It is used both when no request is needed and after a granted code-5
     * result.
     */
    fun runStorageCallback(identifier: Int) {
        if (storageCallback == null) {
            onPermissionGranted(0, identifier)
        } else {
            storageCallback?.invoke()
            storageCallback = null
        }
    }

    /**
     * When already granted, onRationale runs at once. Otherwise a dialog shows message: confirming
     * runs onRationale, cancelling runs onGranted. With no tracked activity nothing runs.
     */
    fun checkPermissionOrRationale(
        action: Int,
        message: String,
        onGranted: (() -> Unit)?,
        onRationale: () -> Unit
    ) {
        val current = ActivityTracker.currentActivity ?: return
        // Action 1 needs both fine and coarse location, and action 4 needs both camera and audio.
        // Any action outside 0 to 4 counts as not granted, so it always shows the dialog.
        val alreadyGranted = when (action) {
            0 -> PermissionUtils.hasSelfPermissions(current, "android.permission.READ_EXTERNAL_STORAGE")
            1 -> PermissionUtils.hasSelfPermissions(
                current,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            2 -> PermissionUtils.hasSelfPermissions(current, "android.permission.RECORD_AUDIO")
            3 -> PermissionUtils.hasSelfPermissions(current, "android.permission.CAMERA")
            4 -> PermissionUtils.hasSelfPermissions(current, "android.permission.CAMERA") &&
                    PermissionUtils.hasSelfPermissions(current, "android.permission.RECORD_AUDIO")
            else -> false
        }

        if (alreadyGranted) {
            onRationale.invoke()
        } else {
            current.showRemindDialog(
                content = RemindInfo(message),
                cancel = { onGranted?.invoke() },
                success = { onRationale.invoke() }
            )
        }
    }
}
