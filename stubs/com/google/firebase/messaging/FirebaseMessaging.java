// plain stand-in for Firebase internals (FirebaseMessaging)
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

/**
 * Auto-init here is a plain autoInitEnabled field that starts true, whereas the library works it
 * out from stored preferences and manifest settings.
 */
public class FirebaseMessaging {
    public final o_2 e;
    public final Executor i;
    public static a0_2 m;
    public boolean autoInitEnabled = true;

    public FirebaseMessaging(o_2 gmsRpc, Executor executor) {
        this.e = gmsRpc;
        this.i = executor;
    }

    /** isAutoInitEnabled. */
    public boolean e() {
        return autoInitEnabled;
    }
}
