// plain stand-in for datatransport internals (SQLiteEventStore)
package app.db;

public class EventStore {
    public interface Clock {
        long getTime();
    }

    public interface Transaction {
        Object apply(Object object);
    }

    public Clock clock;
}
