// plain stand-in for datatransport internals (TransportContext)
package transport;

/**
 * Concrete here, and without the withPriority copy that the library's abstract TransportContext
 * has.
 */
public class TransportContext implements EventContext {
    private final String backendName;
    private final byte[] extras;
    private final priority.Priority priority;

    public TransportContext(String backendName, byte[] extras, priority.Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public priority.Priority getPriority() {
        return priority;
    }
}
