// working replacement for TUIKit
package com.tencent.qcloud.tuikit.timcommon.component;

public final class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();

    private int avatarRadius;

    private MessageProperties() {
    }

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public int getAvatarRadius() {
        return avatarRadius;
    }

    public void setAvatarRadius(int avatarRadius) {
        this.avatarRadius = avatarRadius;
    }
}
