// plain stand-in for Firebase Messaging internals (RequestDeduplicator; b = getTokenRequests)
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    public final Map<String, Object> b = new HashMap<>();
}
