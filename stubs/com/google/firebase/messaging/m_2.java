// plain stand-in for Firebase internals (a FirebaseMessaging token continuation)
package com.google.firebase.messaging;

import app.tasks.PendingTask;

public final class m_2 implements PendingTask.Continuation {
    public final FirebaseMessaging messaging;
    public final String token;
    public final a0_2.a_2 entry;

    public m_2(FirebaseMessaging messaging, String token, a0_2.a_2 entry) {
        this.messaging = messaging;
        this.token = token;
        this.entry = entry;
    }

    /**
     * Returns the result unchanged; Firebase's also stores the token.
     */
    @Override
    public Object then(PendingTask task) {
        return task.getResult();
    }
}
