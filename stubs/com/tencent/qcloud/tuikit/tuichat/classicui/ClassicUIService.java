// working replacement for TUIKit
package com.tencent.qcloud.tuikit.tuichat.classicui;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ClassicUIService {
    private static final ClassicUIService instance = new ClassicUIService();
    private final Map<Class<? extends TUIMessageBean>, Class<? extends MessageBaseHolder>> viewHolderMap = new ConcurrentHashMap<>();
    private final Set<Class<? extends TUIMessageBean>> bubbleBeans = ConcurrentHashMap.newKeySet();

    public static ClassicUIService getInstance() {
        return instance;
    }

    public void addMessageType(Class<? extends TUIMessageBean> beanClass, Class<? extends MessageBaseHolder> viewHolderClass, boolean isNeedChatBubble) {
        viewHolderMap.put(beanClass, viewHolderClass);
        if (isNeedChatBubble) bubbleBeans.add(beanClass);
        else bubbleBeans.remove(beanClass);
    }

    public Class<? extends MessageBaseHolder> getMessageViewHolderClass(Class<? extends TUIMessageBean> beanClass) {
        return viewHolderMap.get(beanClass);
    }

    public boolean isNeedChatBubble(Class<? extends TUIMessageBean> beanClass) {
        return bubbleBeans.contains(beanClass);
    }
}
