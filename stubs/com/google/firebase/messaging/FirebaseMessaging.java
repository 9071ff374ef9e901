// plain stand-in for Firebase internals (FirebaseMessaging)
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

public class FirebaseMessaging {
    public final o_2 e;
    public final Executor i;

    public FirebaseMessaging(o_2 gmsRpc, Executor executor) {
        this.e = gmsRpc;
        this.i = executor;
    }
}
