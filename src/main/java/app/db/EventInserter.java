/*
 * Writes one event into the SQLite event store as a transaction callback. apply checks the
 * database size against the configured cap, finds or creates the transport context row, inserts
 * the event row, splits large payloads into chunk rows and adds one row per metadata entry. Rows
 * in events, event_payloads and event_metadata are linked by the returned event id. invoke is an
 * unrelated player analytics event that fires three format-changed callbacks on each listener.
 */
package app.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Inserts one event. Returns {@code -1} when above the storage cap.
 */
public final class EventInserter implements EventStore.Transaction, playerutil.ListenerSet.Event {

    public final Object store;
    public final Object event;
    public final Object backend;

    public EventInserter(Object store, Object event, Object backend) {
        this.store = store;
        this.event = event;
        this.backend = backend;
    }

    @Override
    public final Object apply(Object db) {
        EventStore store = (EventStore) this.store;
        transport.EventInternal event = (transport.EventInternal) this.event;
        transport.TransportContext backend = (transport.TransportContext) this.backend;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) db;
        // The size in use is page_count times page_size; for example, 1000 pages of 4096 bytes is
        // 4096000 bytes. Reaching the cap exactly already drops the event, which is logged as
        // CACHE_FULL for its transport.
        long pageCount =
                store.getDb()
                        .compileStatement("PRAGMA page_count")
                        .simpleQueryForLong();
        long pageSize =
                store.getDb()
                        .compileStatement("PRAGMA page_size")
                        .simpleQueryForLong();
        EventStoreConfig memoryMetadata = store.config;

        if (pageSize * pageCount >= memoryMetadata.getMaxStorageSizeInBytes()) {
            store.recordLogEventDropped(1L, app.metrics.DroppedEvent.Reason.CACHE_FULL, event.getTransportName());
            return -1L;
        }

        Long contextId = EventStore.getTransportContextId(sqLiteDatabase, backend);
        long contextId_;
        // An existing transport context row is reused. Otherwise one is inserted with
        // next_request_ms 0, the numeric priority and, only when present, the extras as
        // default-flag Base64, and its new row id is used.
        if (contextId != null) {
            contextId_ = contextId;
        } else {
            ContentValues contextValues = new ContentValues();
            contextValues.put("backend_name", backend.getBackendName());
            contextValues.put("priority", Integer.valueOf(priority.PriorityMapping.toInt(backend.getPriority())));
            contextValues.put("next_request_ms", Integer.valueOf(0));
            if (backend.getExtras() != null) {
                contextValues.put("extras", Base64.encodeToString(backend.getExtras(), 0));
            }
            contextId_ = sqLiteDatabase.insert("transport_contexts", null, contextValues);
        }

        int elapsedRealtime = memoryMetadata.getMaxBlobByteSizePerRow();
        byte[] bytes = event.getEncodedPayload().bytes;
        // Payloads of up to getMaxBlobByteSizePerRow bytes are stored in the events row. Larger
        // ones leave payload as an empty array with inline false, so readers must reassemble them
        // from event_payloads.
        boolean shouldInline = bytes.length <= elapsedRealtime;

        ContentValues values = new ContentValues();
        values.put("context_id", contextId_);
        values.put("transport_name", event.getTransportName());
        values.put("timestamp_ms", event.getEventMillis());
        values.put("uptime_ms", event.getUptimeMillis());
        values.put("payload_encoding", event.getEncodedPayload().encoding.name);
        values.put("code", event.getCode());
        values.put("num_attempts", 0);
        values.put("inline", shouldInline);
        values.put("payload", shouldInline ? bytes : new byte[0]);

        long eventId = sqLiteDatabase.insert("events", null, values);

        // Payloads too large to inline are split into numbered chunks
        if (!shouldInline) {
            // Example: 2500 bytes with a 1000-byte limit gives ceil(2.5) = 3 chunks, [0,1000),
            // [1000,2000) and [2000,2500), numbered 1 to 3; the last chunk is cut at bytes.length.
            int pageCount_ = (int) Math.ceil((double) bytes.length / (double) elapsedRealtime);
            for (int i = 1; i <= pageCount_; i++) {
                byte[] copyOfRange =
                        Arrays.copyOfRange(
                                bytes,
                                (i - 1) * elapsedRealtime,
                                Math.min(i * elapsedRealtime, bytes.length));
                ContentValues values_ = new ContentValues();
                values_.put("event_id", eventId);
                values_.put("sequence_num", i);
                values_.put("bytes", copyOfRange);
                sqLiteDatabase.insert("event_payloads", null, values_);
            }
        }

        // Each metadata entry becomes its own row keyed by event id; keys and values are cast to
        // String, so entries of any other type would throw here.
        Map<?, ?> eventMap = Collections.unmodifiableMap(event.getMetadata());

        for (Map.Entry<?, ?> entry : eventMap.entrySet()) {
            ContentValues values_ = new ContentValues();
            values_.put("event_id", eventId);
            values_.put("name", (String) entry.getKey());
            values_.put("value", (String) entry.getValue());
            sqLiteDatabase.insert("event_metadata", null, values_);
        }

        return eventId;
    }

    @Override
    public final void invoke(Object o) {
        playeranalytics.AnalyticsListener n_ = (playeranalytics.AnalyticsListener) o;
        n_.onInputFormatChanged();
        n_.onInputFormatChangedLegacy();
        n_.onDecoderInputFormatChanged();
    }
}
