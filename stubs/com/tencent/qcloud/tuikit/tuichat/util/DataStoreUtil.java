// plain stand-in for TUIKit internals (DataStoreUtil, only its synthetic update accessor)
package com.tencent.qcloud.tuikit.tuichat.util;

import conversation.Conversation;

public final class DataStoreUtil {
    public static Object a(Conversation.Builder builder, Conversation value) {
        return value;
    }
}
