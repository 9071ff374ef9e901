// plain stand-in for Tencent Cloud face verification (huiyansdkface): no camera or face service, the result comes from a setting
package com.tencent.cloud.huiyansdkface.facelight.process

class FaceVerifyStatus {
    enum class Mode { REFLECTION, ACT, NUM, GRADE }
}
