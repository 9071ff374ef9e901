// plain stand-in for Google Play services tasks internals (Task)
package tasks;

public interface TaskResult {
}
