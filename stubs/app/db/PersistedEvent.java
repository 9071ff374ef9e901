// plain stand-in for datatransport internals (PersistedEvent)
package app.db;

/**
 * Instances compare by identity, unlike the library's AutoValue class, whose equals compares the
 * fields.
 */
public class PersistedEvent {
    public final long id;
    public final transport.TransportContext transportContext;
    public final app.transport.EventData event;

    public PersistedEvent(long id, transport.TransportContext transportContext, app.transport.EventData event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public long getId() {
        return id;
    }

    public transport.TransportContext getContext() {
        return transportContext;
    }

    public app.transport.EventData getEvent() {
        return event;
    }
}
