// plain stand-in for Firebase internals (GmsRpc)
package com.google.firebase.messaging;

import android.os.Bundle;

import app.tasks.PendingTask;

public class o_2 {
    public final Object a;

    public o_2(Object app) {
        this.a = app;
    }

    public Bundle c(String senderId, String scope, Bundle extras) {
        extras.putString("sender", senderId);
        extras.putString("scope", scope);
        return extras;
    }

    /**
     * Returns the request itself; Firebase's version sends it out.
     */
    public PendingTask a(Bundle request) {
        return new r_2.Done(request);
    }
}
