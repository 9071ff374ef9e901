// plain stand-in for Tencent Cloud face verification (huiyansdkface): no camera or face service, the result comes from a setting
package com.tencent.cloud.huiyansdkface.facelight.api.listeners

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

interface WbCloudFaceVerifyResultListener {
    fun onFinish(result: WbFaceVerifyResult)
}
