// working replacement for TUIKit
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class ChatMessageParser {
    public static TUIMessageBean parseMessage(V2TIMMessage v2TIMMessage) {
        // Non-custom messages give null here, whereas TUIKit builds its own text, image and other
        // beans for them.
        if (v2TIMMessage == null || v2TIMMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return null;
        String businessId;
        try {
            String json = new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8);
            businessId = new JSONObject(json).optString("businessID", null);
        } catch (Exception e) {
            TUIChatLog.e("ChatMessageParser", "custom data is not JSON: " + e);
            return null;
        }
        Class<? extends TUIMessageBean> beanClass = TUIChatService.getInstance().getMessageBeanClass(businessId);
        if (beanClass == null) return null;
        try {
            TUIMessageBean bean = beanClass.getDeclaredConstructor().newInstance();
            bean.setCommonAttribute(v2TIMMessage);
            bean.onProcessMessage(v2TIMMessage);
            return bean;
        } catch (ReflectiveOperationException e) {
            TUIChatLog.e("ChatMessageParser", "cannot create " + beanClass.getName() + ": " + e);
            return null;
        }
    }
}
