// working replacement for the Tencent IM SDK
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {
    private final V2TIMManager manager;
    /**
     * One in-memory set serves all login users together, whereas the Tencent IM SDK keeps a
     * blacklist per account on its server.
     */
    private final Set<String> blackList = new LinkedHashSet<>();

    V2TIMFriendshipManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (manager.getLoginUser() == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (blackList) {
            for (String id : userIDList) {
                blackList.add(id);
                results.add(new V2TIMFriendOperationResult(id, 0));
            }
        }
        if (callback != null) callback.onSuccess(results);
    }

    public boolean isInBlackList(String userID) {
        synchronized (blackList) {
            return blackList.contains(userID);
        }
    }
}
