// working replacement for the Tencent IM SDK
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks and listeners run on the calling thread before each method returns, unlike the Tencent
 * IM SDK, which reports results asynchronously.
 */
public class V2TIMConversationManager {
    private static final long PINNED_ORDER = 1L << 40;

    private final V2TIMManager manager;
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
                return;
            }
            for (String id : manager.conversations().keySet()) all.add(conversation(id));
        }
        Collections.sort(all, (a, b) -> Long.compare(b.orderKey, a.orderKey));
        // Here nextSeq is a plain index into the list sorted by orderKey, and the next page starts
        // at to; in the Tencent IM SDK it is a cursor taken from the previous result.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to))));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        synchronized (manager) {
            if (manager.messages(conversationID) == null) {
                if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
                return;
            }
            if (isPinned) manager.pinned().add(conversationID);
            else manager.pinned().remove(conversationID);
        }
        if (callback != null) callback.onSuccess();
        notifyChanged(conversationID, false, manager.totalUnread());
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        long totalBefore;
        synchronized (manager) {
            if (manager.messages(conversationID) == null) {
                if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
                return;
            }
            totalBefore = manager.totalUnread();
            manager.conversations().remove(conversationID);
            manager.pinned().remove(conversationID);
        }
        if (callback != null) callback.onSuccess();
        long total = manager.totalUnread();
        List<String> ids = new ArrayList<>();
        ids.add(conversationID);
        for (V2TIMConversationListener l : listeners) {
            l.onConversationDeleted(ids);
            if (total != totalBefore) l.onTotalUnreadMessageCountChanged(total);
        }
    }

    /**
     * clearMessage is ignored, and each conversation is removed along with its stored messages,
     * whereas the Tencent IM SDK keeps the messages when it is false.
     */
    public void deleteConversationList(List<String> conversationIDList, boolean clearMessage,
                                       V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIDList) {
            final int[] code = {0};
            deleteConversation(id, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int c, String desc) {
                    code[0] = c;
                }
            });
            results.add(new V2TIMConversationOperationResult(id, code[0]));
        }
        if (callback != null) callback.onSuccess(results);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (manager.getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        callback.onSuccess(manager.totalUnread());
    }

    void notifyChanged(String conversationID, boolean isNew, long totalBefore) {
        V2TIMConversation conversation;
        long total;
        synchronized (manager) {
            conversation = conversation(conversationID);
            total = manager.totalUnread();
        }
        if (conversation == null) return;
        for (V2TIMConversationListener l : listeners) {
            List<V2TIMConversation> list = new ArrayList<>();
            list.add(conversation);
            if (isNew) l.onNewConversation(list);
            else l.onConversationChanged(list);
        }
        if (total != totalBefore) {
            for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(total);
        }
    }

    private V2TIMConversation conversation(String conversationID) {
        List<V2TIMMessage> list = manager.messages(conversationID);
        if (list == null || list.isEmpty()) return null;
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conversationID;
        // The shown name is the peer's ID or the last nickname its messages carried, not a friend
        // remark or profile name as in the Tencent IM SDK.
        c.userID = conversationID.substring(V2TIMManager.C2C_PREFIX.length());
        c.showName = c.userID;
        for (V2TIMMessage m : list) {
            if (!m.isSelf() && m.getNickName() != null) c.showName = m.getNickName();
            if (!m.isSelf() && m.getFaceUrl() != null) c.faceUrl = m.getFaceUrl();
        }
        V2TIMMessage last = list.get(list.size() - 1);
        c.setLastMessage(last);
        c.unreadCount = V2TIMManager.unread(list);
        c.pinned = manager.pinned().contains(conversationID);
        c.orderKey = last.orderSeq + (c.pinned ? PINNED_ORDER : 0);
        return c;
    }
}
