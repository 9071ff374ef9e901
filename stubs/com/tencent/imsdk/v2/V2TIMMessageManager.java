// working replacement for the Tencent IM SDK
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager manager;
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.setText(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.setData(data);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        message.imageElem = new V2TIMImageElem();
        message.imageElem.setPath(imagePath);
        return message;
    }

    /**
     * Group messages are refused and priority, onlineUserOnly and offlinePushInfo are ignored; the
     * message is only saved locally, with one onProgress(100) before onSuccess, while the Tencent
     * IM SDK sends it through its server and reports real upload progress.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null || receiver == null || receiver.isEmpty() || groupID != null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "only C2C messages with a receiver");
            return null;
        }
        if (!manager.store(message, receiver, true)) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return null;
        }
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        return message.getMsgID();
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
                return;
            }
            List<V2TIMMessage> list = manager.messages(V2TIMManager.C2C_PREFIX + userID);
            if (list != null) {
                int end = lastMsg == null ? list.size() : list.indexOf(lastMsg);
                for (int i = end - 1; i >= 0 && result.size() < count; i--) result.add(list.get(i));
            }
        }
        callback.onSuccess(result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String conversationID = V2TIMManager.C2C_PREFIX + userID;
        long totalBefore;
        synchronized (manager) {
            List<V2TIMMessage> list = manager.messages(conversationID);
            if (list == null) {
                if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
                return;
            }
            totalBefore = manager.totalUnread();
            for (V2TIMMessage m : list) m.read = true;
        }
        if (callback != null) callback.onSuccess();
        V2TIMManager.getConversationManager().notifyChanged(conversationID, false, totalBefore);
    }

    void notifyNewMessage(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
    }

    void notifyReadReceipts(List<V2TIMMessageReceipt> receipts) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvC2CReadReceipt(receipts);
    }
}
