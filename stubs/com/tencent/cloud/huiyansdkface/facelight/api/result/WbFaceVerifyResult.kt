// plain stand-in for Tencent Cloud face verification (huiyansdkface): no camera or face service, the result comes from a setting
package com.tencent.cloud.huiyansdkface.facelight.api.result

class WbFaceVerifyResult(
    val isSuccess: Boolean,
    val orderNo: String?,
    val error: WbFaceError?,
    val liveRate: String?,
    val similarity: String?
)
