// plain stand-in for datatransport internals (AutoValue_PersistedEvent)
package app.db;

public final class SimplePersistedEvent extends PersistedEvent {
    public SimplePersistedEvent(long id, transport.EventContext context, app.transport.EventData event) {
        super(id, (transport.TransportContext) context, event);
    }
}
