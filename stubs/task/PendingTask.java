// plain stand-in for Google Play services tasks internals (Task)
package task;

public interface PendingTask {
    Object getResult();
}
