// plain stand-in for Google Play services tasks internals (Task, read through getValue; the same as app.tasks.PendingTask)
package tasks;

import app.tasks.PendingTask;

public interface Result extends PendingTask {
    default Object getValue() {
        return getResult();
    }
}
