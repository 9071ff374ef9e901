// plain stand-in for Firebase internals (Task)
package app.tasks;

import java.util.concurrent.Executor;

public interface PendingTask {
    interface Continuation {
        Object then(PendingTask task);
    }

    Object getResult();

    PendingTask continueWith(Executor executor, Continuation continuation);
}
