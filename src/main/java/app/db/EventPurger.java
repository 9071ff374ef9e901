/*
 * Removes expired events as a transaction: it first counts the affected rows per transport, then
 * deletes them using the same cutoff argument.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

/** Deletes events before {@code cutoffMs}. */
public final class EventPurger implements EventStore.Transaction {

    public final EventStore store;
    public final long cutoffMs;

    public EventPurger(EventStore store, long cutoffMs) {
        this.store = store;
        this.cutoffMs = cutoffMs;
    }

    @Override
    public final Object apply(Object db) {
        SQLiteDatabase database = (SQLiteDatabase) db;
        EventStore store = this.store;
        store.getClass();
        String[] args = {String.valueOf(cutoffMs)};
        // Per-transport counts of the events about to be deleted
        EventStore.tryWithCursor(
                database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args),
                new EventStoreFunction(store, 0));
        // The count must run before the delete, because the rows are gone afterwards. The result
        // is the number of deleted rows, and an event stamped exactly at cutoffMs is kept.
        return database.delete(
                "events",
                "timestamp_ms < ?",
                args);
    }
}
