// working replacement for the Tencent IM SDK (a conversation as the app reads it)
package com.tencent.imsdk.v2

class V2TIMConversation {
    var lastMessage: V2TIMMessage? = null
}
