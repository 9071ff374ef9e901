// working replacement for the Tencent IM SDK
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final String C2C_PREFIX = "c2c_";

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager(instance);
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager(instance);
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(instance);

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    /**
     * Messages and pins live only in memory, keyed by login user, unlike the Tencent IM SDK, which
     * keeps them in a local database and on its server.
     */
    private final Map<String, Map<String, List<V2TIMMessage>>> messagesByUser = new HashMap<>();
    private final Map<String, Set<String>> pinnedByUser = new HashMap<>();
    private String loginUser;
    private long seq;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    /**
     * Any non-empty userSig is accepted without a check and the result comes at once, while the
     * Tencent IM SDK has its server verify the signature.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        synchronized (this) {
            loginUser = userID;
        }
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        if (callback != null) callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Stands in for a fresh process: no listeners, no login, nothing stored. */
    public static void reset() {
        synchronized (instance) {
            instance.loginUser = null;
            instance.messagesByUser.clear();
            instance.pinnedByUser.clear();
        }
        instance.sdkListeners.clear();
        messageManager.listeners.clear();
        conversationManager.listeners.clear();
    }

    /** Stands in for the server pushing a C2C message from another user to the logged-in user. */
    public static boolean deliverIncoming(String fromUserId, V2TIMMessage message) {
        if (fromUserId == null || fromUserId.isEmpty() || message == null) return false;
        if (!instance.store(message, fromUserId, false)) return false;
        messageManager.notifyNewMessage(message);
        return true;
    }

    /** Stands in for the server telling the logged-in user that fromUserId has read the messages sent to it. */
    public static boolean deliverReadReceipt(String fromUserId) {
        long now = System.currentTimeMillis() / 1000;
        synchronized (instance) {
            List<V2TIMMessage> list = instance.messages(C2C_PREFIX + fromUserId);
            if (list == null) return false;
            for (V2TIMMessage m : list) {
                if (m.isSelf()) m.peerRead = true;
            }
        }
        List<V2TIMMessageReceipt> receipts = new ArrayList<>();
        receipts.add(new V2TIMMessageReceipt(fromUserId, now));
        messageManager.notifyReadReceipts(receipts);
        return true;
    }

    /** Stands in for the server signing the logged-in user out because it logged in elsewhere. */
    public static void deliverKickedOffline() {
        synchronized (instance) {
            if (instance.loginUser == null) return;
            instance.loginUser = null;
        }
        for (V2TIMSDKListener l : instance.sdkListeners) l.onKickedOffline();
    }

    boolean store(V2TIMMessage message, String peer, boolean self) {
        String conversationID = C2C_PREFIX + peer;
        boolean isNew;
        long totalBefore;
        synchronized (this) {
            if (loginUser == null) return false;
            Map<String, List<V2TIMMessage>> all = conversations();
            totalBefore = totalUnread();
            message.msgID = loginUser + "-" + (++seq);
            message.orderSeq = seq;
            if (message.timestamp == 0) message.timestamp = System.currentTimeMillis() / 1000;
            message.sender = self ? loginUser : peer;
            message.userID = peer;
            message.setSelf(self);
            message.read = self;
            List<V2TIMMessage> list = all.get(conversationID);
            isNew = list == null;
            if (isNew) {
                list = new ArrayList<>();
                all.put(conversationID, list);
            }
            list.add(message);
        }
        conversationManager.notifyChanged(conversationID, isNew, totalBefore);
        return true;
    }

    synchronized Map<String, List<V2TIMMessage>> conversations() {
        Map<String, List<V2TIMMessage>> all = messagesByUser.get(loginUser);
        if (all == null) {
            all = new LinkedHashMap<>();
            messagesByUser.put(loginUser, all);
        }
        return all;
    }

    synchronized Set<String> pinned() {
        Set<String> set = pinnedByUser.get(loginUser);
        if (set == null) {
            set = new HashSet<>();
            pinnedByUser.put(loginUser, set);
        }
        return set;
    }

    synchronized List<V2TIMMessage> messages(String conversationID) {
        if (loginUser == null) return null;
        return conversations().get(conversationID);
    }

    synchronized long totalUnread() {
        if (loginUser == null) return 0;
        long total = 0;
        for (List<V2TIMMessage> list : conversations().values()) total += unread(list);
        return total;
    }

    static int unread(List<V2TIMMessage> list) {
        int n = 0;
        for (V2TIMMessage m : list) {
            if (!m.isSelf() && !m.read) n++;
        }
        return n;
    }
}
