// plain stand-in for datatransport internals (SynchronizationException)
package app.sync;

public class SyncException extends RuntimeException {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
