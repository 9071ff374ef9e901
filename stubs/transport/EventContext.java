// plain stand-in for datatransport internals (TransportContext's abstract API, the name the app's copied Uploader/loadBatch lambdas use)
package transport;

public interface EventContext {
    String getBackendName();

    byte[] getExtras();

    priority.Priority getPriority();

    static SimpleEventContext.Builder builder() {
        return new SimpleEventContext.Builder();
    }
}
