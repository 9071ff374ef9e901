// plain stand-in for Firebase Messaging internals (EnhancedIntentService; a = the finish-task completion lambda)
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

import tasks.Result;

public abstract class EnhancedIntentService extends Service {
    /** finishTask: one task runs at a time here, so finishing it stops the service. */
    public static void a(EnhancedIntentService service, Intent intent, Result task) {
        service.stopSelf();
    }
}
