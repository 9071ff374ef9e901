// plain stand-in for datatransport internals (EventInternal)
package transport;

import java.util.Map;

/**
 * Holds the six values as given, without the builder, toBuilder and metadata getters of the
 * library's EventInternal.
 */
public final class EventInternal {
    private final String transportName;
    private final app.transport.Payload encodedPayload;
    private final long eventMillis;
    private final long uptimeMillis;
    private final Integer code;
    private final Map<String, String> metadata;

    public EventInternal(String transportName, app.transport.Payload encodedPayload, long eventMillis, long uptimeMillis, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        this.metadata = metadata;
    }

    public String getTransportName() {
        return transportName;
    }

    public app.transport.Payload getEncodedPayload() {
        return encodedPayload;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public Integer getCode() {
        return code;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }
}
