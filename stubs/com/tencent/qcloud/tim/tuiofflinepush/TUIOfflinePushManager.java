// working replacement for TUIKit
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Context;

public class TUIOfflinePushManager {
    private static final TUIOfflinePushManager instance = new TUIOfflinePushManager();
    private String pushConfig;

    public static TUIOfflinePushManager getInstance() {
        return instance;
    }

    /**
     * Only stores config; no offline push gets registered.
     */
    public synchronized void registerPush(String config, Context context) {
        pushConfig = config;
    }

    public synchronized String getPushConfig() {
        return pushConfig;
    }
}
