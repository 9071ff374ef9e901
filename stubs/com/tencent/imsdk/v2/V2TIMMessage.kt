// working replacement for the Tencent IM SDK (a message as the app reads it)
package com.tencent.imsdk.v2

class V2TIMMessage {
    var cloudCustomData: String? = null
    var isSelf: Boolean = false
    var localCustomInt: Int = 0
}
