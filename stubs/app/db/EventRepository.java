// plain stand-in for datatransport internals (the EventStore interface the Uploader uses)
package app.db;

public interface EventRepository {
    int cleanUp();

    Iterable<PersistedEvent> loadEvents(transport.EventContext context);
}
