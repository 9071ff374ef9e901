// plain stand-in for Firebase Messaging internals (FcmBroadcastProcessor: c = lock, a = bindToMessagingService; no messaging service here, the bind completes at once)
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import app.tasks.PendingTask;

public final class k_2 {
    public static final Object c = new Object();

    private k_2() {
    }

    public static PendingTask a(Context context, Intent intent) {
        return new r_2.Done(null);
    }
}
