// working replacement for the Tencent IM SDK
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    String conversationID;
    String userID;
    String showName;
    String faceUrl = "";
    int unreadCount;
    boolean pinned;
    long orderKey;
    private V2TIMMessage lastMessage;

    public String getConversationID() {
        return conversationID;
    }

    /**
     * Every conversation reports V2TIM_C2C here, while the Tencent IM SDK also gives V2TIM_GROUP
     * for group conversations.
     */
    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    // the draft a chat left behind (none unless set)
    String draftText;
    long draftTimestamp;

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }
}
