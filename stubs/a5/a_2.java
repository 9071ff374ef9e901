// plain stand-in for datatransport internals (SynchronizationException under its obfuscated name, the same as app.sync.SyncException)
package a5;

public final class a_2 extends app.sync.SyncException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
