// working replacement for TUIKit
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.Map;

public class TUICore {
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        // Only the TUIChatService getDisplayString call is answered here; any other service or
        // method gives null, whereas TUICore forwards it to the service registered under that
        // name.
        if (!"TUIChatService".equals(serviceName) || !"getDisplayString".equals(method) || param == null) return null;
        Object value = param.get("v2TIMMessage");
        if (!(value instanceof V2TIMMessage)) return null;
        V2TIMMessage message = (V2TIMMessage) value;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem() == null ? null : message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                TUIMessageBean bean = ChatMessageParser.parseMessage(message);
                return bean == null ? "[自定义消息]" : bean.onGetDisplayString();
            default:
                return null;
        }
    }
}
