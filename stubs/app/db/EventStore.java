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

    /**
     * This gives back the database passed in, unlike SQLiteEventStore, which opens it through its
     * schema manager and retries while it is locked.
     */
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

    public static Long getTransportContextId(SQLiteDatabase db, transport.EventContext context) {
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

    /** The events stored for context, at most limit, in row order (SQLiteEventStore.loadEvents). */
    public java.util.ArrayList<PersistedEvent> queryEvents(SQLiteDatabase db, transport.EventContext context, int limit) {
        java.util.ArrayList<PersistedEvent> events = new java.util.ArrayList<>();
        Long contextId = getTransportContextId(db, context);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                app.transport.EventData.Builder builder = new app.transport.EventData.Builder().setName(cursor.getString(1));
                builder.eventTime = cursor.getLong(2);
                builder.uptime = cursor.getLong(3);
                builder.extras = new java.util.HashMap();
                String encoding = cursor.getString(4);
                byte[] bytes = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readPayloadChunks(db, id);
                builder.setPayload(new app.transport.Payload(encoding == null ? DEFAULT_ENCODING : new app.encoding.Encoding(encoding), bytes));
                if (!cursor.isNull(6)) {
                    builder.code = cursor.getInt(6);
                }
                events.add(new PersistedEvent(id, (transport.TransportContext) context, builder.build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    private static byte[] readPayloadChunks(SQLiteDatabase db, long eventId) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Cursor cursor = db.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
        try {
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                out.write(chunk, 0, chunk.length);
            }
        } finally {
            cursor.close();
        }
        return out.toByteArray();
    }

    public void recordLogEventDropped(long count, app.metrics.DroppedEvent.Reason reason, String logSource) {
        // The lookup and the update or insert run outside any transaction here, unlike
        // SQLiteEventStore, which wraps them in one.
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
