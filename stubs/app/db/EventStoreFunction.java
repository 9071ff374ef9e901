// plain stand-in for datatransport internals (SQLiteEventStore cleanUp drop count)
package app.db;

import android.database.Cursor;

public final class EventStoreFunction implements EventStore.Transaction {
    public final EventStore store;
    public final int kind;

    public EventStoreFunction(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            store.recordLogEventDropped(cursor.getInt(0), app.metrics.DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }
}
