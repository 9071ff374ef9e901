// plain stand-in for Tencent Cloud face verification (huiyansdkface): no camera or face service, the result comes from a setting
package com.tencent.cloud.huiyansdkface.facelight.api.result

class WbFaceError(val domain: String?, val code: String?, val desc: String?, val reason: String?)
