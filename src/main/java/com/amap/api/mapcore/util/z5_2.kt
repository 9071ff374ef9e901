package com.amap.api.mapcore.util

import app.base.CameraPermissionRetry
import app.base.LocationPermissionRetry
import app.base.MicPermissionRetry
import app.base.PermissionActivity
import app.compat.PermissionRequester
import app.permission.PermissionChecker

/**
 * PermissionActivity's permission helper: the permission groups, the pending request of each group
 * (read back in onRequestPermissionsResult, request codes 0 camera, 1 location, 2 mic, 3 storage),
 * and the camera and microphone requests.
 */
object z5_2 {
    @JvmField val b = arrayOf("android.permission.CAMERA")
    @JvmField var c: CameraPermissionRetry<*, *, *>? = null
    @JvmField val d = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    @JvmField var e: LocationPermissionRetry<*, *, *>? = null
    @JvmField val f = arrayOf("android.permission.RECORD_AUDIO")
    @JvmField var g: MicPermissionRetry<*, *, *>? = null
    @JvmField val h = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
    @JvmField var i: CameraPermissionRetry<*, *, *>? = null

    /** Camera: runs the pending callback at once when granted, else asks with request code 0. */
    @JvmStatic
    fun c(activity: PermissionActivity<*, *, *>, requestCode: Int) {
        if (PermissionChecker.hasPermissions(activity, *b)) {
            activity.cameraCallback?.invoke() ?: activity.onPermissionHandled(3, requestCode)
            activity.cameraCallback = null
        } else {
            c = CameraPermissionRetry(activity, requestCode)
            PermissionRequester.request(0, activity, b)
        }
    }

    /** Microphone: as [c], with request code 2. */
    @JvmStatic
    fun d(activity: PermissionActivity<*, *, *>, requestCode: Int) {
        if (PermissionChecker.hasPermissions(activity, *f)) {
            activity.micCallback?.invoke() ?: activity.onPermissionHandled(2, requestCode)
            activity.micCallback = null
        } else {
            g = MicPermissionRetry(activity, requestCode)
            PermissionRequester.request(2, activity, f)
        }
    }
}
