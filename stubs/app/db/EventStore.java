// plain stand-in for datatransport internals (SQLiteEventStore)
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

public class EventStore {
    public interface Transaction {
        Object apply(Object obj);
    }

    public interface Clock {
        long getTime();
    }

    public interface AppNameProvider {
        String get();
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static final app.encoding.Encoding DEFAULT_ENCODING = new app.encoding.Encoding("proto");

    public final SQLiteDatabase database;
    public final EventStoreConfig config;
    public final Clock clock;
    public final AppNameProvider appNameProvider;

    public EventStore(SQLiteDatabase database, EventStoreConfig config, Clock clock, AppNameProvider appNameProvider) {
        this.database = database;
        this.config = config;
        this.clock = clock;
        this.appNameProvider = appNameProvider;
    }

    public SQLiteDatabase getDb() {
        return database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public static Object withCursor(Cursor cursor, Transaction transaction) {
        try {
            return transaction.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static Object tryWithCursor(Cursor cursor, Transaction transaction) {
        return withCursor(cursor, transaction);
    }

    public static Object readCursor(Cursor cursor, Transaction transaction) {
        return withCursor(cursor, transaction);
    }

    public static Long getTransportContextId(SQLiteDatabase db, transport.TransportContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        java.util.ArrayList<String> args = new java.util.ArrayList<>();
        args.add(context.getBackendName());
        args.add(String.valueOf(priority.PriorityMapping.toInt(context.getPriority())));
        if (context.getExtras() != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.getExtras(), 0));
        } else {
            selection.append(" and extras is null");
        }
        return (Long) withCursor(db.query("transport_contexts", new String[]{"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null), cursor -> ((Cursor) cursor).moveToNext() ? (Object) ((Cursor) cursor).getLong(0) : null);
    }

    public void recordLogEventDropped(long count, app.metrics.DroppedEvent.Reason reason, String logSource) {
        SQLiteDatabase db = getDb();
        String[] args = {logSource, Integer.toString(reason.ordinal())};
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
        if (exists) {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count + " WHERE log_source = ? AND reason = ?", args);
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.ordinal());
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        }
    }
}
