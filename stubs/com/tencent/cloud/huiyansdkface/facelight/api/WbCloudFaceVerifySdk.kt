// plain stand-in for Tencent Cloud face verification (huiyansdkface): no camera or face service, the result comes from a setting and is kept per order for the backend's check
package com.tencent.cloud.huiyansdkface.facelight.api

import android.content.Context
import android.os.Bundle
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import java.io.Serializable

class WbCloudFaceVerifySdk private constructor() {
    private var inputData: InputData? = null

    class InputData(
        val faceId: String?,
        val agreementNo: String?,
        val openApiAppId: String?,
        val openApiAppVersion: String?,
        val openApiNonce: String?,
        val openApiUserId: String?,
        val openApiSign: String?,
        val verifyMode: FaceVerifyStatus.Mode?,
        val keyLicence: String?
    ) : Serializable

    /**
     * Login only checks that the listed fields are non-blank and answers before returning, while
     * the Tencent SDK has its service check the inputs and calls back later.
     */
    fun initSdk(context: Context, bundle: Bundle, listener: WbCloudFaceVerifyLoginListener) {
        @Suppress("DEPRECATION")
        val data = bundle.getSerializable("inputData") as InputData?
        inputData = data
        val missing = data == null || listOf(data.faceId, data.agreementNo, data.openApiAppId, data.openApiNonce,
            data.openApiUserId, data.openApiSign, data.keyLicence).any { it.isNullOrBlank() }
        if (missing) {
            listener.onLoginFailed(WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", "input data incomplete"))
        } else {
            listener.onLoginSuccess()
        }
    }

    /**
     * No camera or liveness check runs here, and the outcome is just faceMatches, unlike the
     * Tencent SDK, which opens its own face capture screen.
     */
    fun startWbFaceVerifySdk(context: Context, listener: WbCloudFaceVerifyResultListener) {
        val order = inputData?.agreementNo
        order?.let { results[it] = inputData?.faceId to faceMatches }
        val result = if (faceMatches) {
            WbFaceVerifyResult(true, order, null, "100", "100")
        } else {
            WbFaceVerifyResult(false, order, WbFaceError("WBFaceErrorDomainNativeProcess", "41000", "未检测到人脸", "no camera on this host"), "0", "0")
        }
        listener.onFinish(result)
    }

    companion object {
        private val instance = WbCloudFaceVerifySdk()

        @JvmStatic
        var faceMatches = false

        private val results = HashMap<String, Pair<String?, Boolean>>()

        /** The face service's answer to the backend: whether the verification of [orderNo] with [faceId] found a match. */
        @JvmStatic
        fun matched(orderNo: String, faceId: String): Boolean = results[orderNo] == (faceId to true)

        @JvmStatic
        fun getInstance(): WbCloudFaceVerifySdk = instance
    }
}
