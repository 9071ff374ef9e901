// plain stand-in for Google Play services tasks internals (OnCompleteListener)
package tasks;

public interface TaskListener {
    void onComplete(TaskResult result);
}
