/*
 * Maps the first row of a one-column cursor to a TimeWindow that runs from the stored time to the
 * timestamp given at construction.
 */
package app.db;

import android.database.Cursor;

import app.metrics.TimeWindow;

public final class MetricsRowMapper implements EventStore.Transaction {
    public final long timestamp;

    public MetricsRowMapper(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // The result of moveToNext is not checked, so on an empty cursor the getLong call below
        // throws.
        cursor.moveToNext();
        return new TimeWindow(cursor.getLong(0), this.timestamp);
    }
}
