// plain stand-in for Firebase internals (WithinAppServiceConnection, its BindRequest and the task source it completes)
package com.google.firebase.messaging;

public final class j0 {
    public static final class a_2 {
        public final TaskSource b = new TaskSource();
    }

    public static final class TaskSource {
        private boolean done;
        private Object result;

        public synchronized boolean c(Object value) {
            if (done) return false;
            done = true;
            result = value;
            return true;
        }
    }
}
