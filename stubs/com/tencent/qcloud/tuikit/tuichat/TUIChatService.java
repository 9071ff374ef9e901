// working replacement for TUIKit
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUIChatService {
    private static final TUIChatService instance = new TUIChatService();
    private final Map<String, Class<? extends TUIMessageBean>> customMessageMap = new ConcurrentHashMap<>();

    public static TUIChatService getInstance() {
        return instance;
    }

    public void addCustomMessageType(String businessId, Class<? extends TUIMessageBean> beanClass) {
        customMessageMap.put(businessId, beanClass);
    }

    public Class<? extends TUIMessageBean> getMessageBeanClass(String businessId) {
        return businessId == null ? null : customMessageMap.get(businessId);
    }
}
