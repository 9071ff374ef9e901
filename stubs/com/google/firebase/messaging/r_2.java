// plain stand-in for Firebase internals (Metadata)
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

import app.tasks.PendingTask;

public final class r_2 {
    public static String c(Object app) {
        return String.valueOf(app);
    }

    static final class Done implements PendingTask {
        private final Object result;

        Done(Object result) {
            this.result = result;
        }

        @Override
        public Object getResult() {
            return result;
        }

        /**
         * Unlike Play tasks, runs the continuation here, ignoring the executor.
         */
        @Override
        public PendingTask continueWith(Executor executor, Continuation continuation) {
            return new Done(continuation.then(this));
        }
    }
}
