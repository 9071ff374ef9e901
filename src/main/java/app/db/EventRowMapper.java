/*
 * Turns event rows from a cursor into PersistedEvent objects, each tagged with the given
 * TransportContext and appended to a list the caller supplies. A payload comes either from the row
 * itself or from a second query on event_payloads for that event id. invoke separately drives an
 * analytics listener through session start, active and finished, in that order.
 */
package app.db;

import android.database.Cursor;

import app.encoding.Encoding;
import app.media.analytics.AnalyticsListener;
import app.media.analytics.BlobReader;
import app.media.util.Listeners;
import app.transport.EventData;
import app.transport.Payload;
import transport.TransportContext;

import java.util.HashMap;
import java.util.List;

public final class EventRowMapper implements EventStore.Transaction, Listeners.Event {
    public final Object events;
    public final Object reader;
    public final Object store;

    public EventRowMapper(Object store, Object events, Object reader) {
        this.store = store;
        this.events = events;
        this.reader = reader;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.store;
        List list = (List) this.events;
        TransportContext transportContext = (TransportContext) this.reader;
        Cursor cursor = (Cursor) obj;
        eventStore.getClass();
        // Columns read: 0 id, 1 name, 2 event time, 3 uptime, 4 encoding, 5 inline bytes, 6
        // optional code, 7 inline flag.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // column 7 flags a payload stored inline; otherwise it is read from event_payloads
            boolean inline = cursor.getInt(7) != 0;
            EventData.Builder builder = new EventData.Builder();
            builder.extras = new HashMap();
            builder.setName(cursor.getString(1));
            builder.eventTime = cursor.getLong(2);
            builder.uptime = cursor.getLong(3);
            if (inline) {
                // A null encoding column falls back to the store's default encoding, in both the
                // inline and the separate-table case.
                String encoding = cursor.getString(4);
                builder.setPayload(new Payload(encoding == null ? EventStore.DEFAULT_ENCODING : new Encoding(encoding), cursor.getBlob(5)));
            } else {
                String encoding = cursor.getString(4);
                // Payload rows are read ordered by sequence_num, and BlobReader(2) turns that
                // cursor into the byte array.
                builder.setPayload(new Payload(encoding == null ? EventStore.DEFAULT_ENCODING : new Encoding(encoding),
                        (byte[]) EventStore.withCursor(eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new BlobReader(2))));
            }
            // When column 6 is SQL NULL the code is left unset, instead of reading as 0.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            EventData event = builder.build();
            list.add(new PersistedEvent(eventId, transportContext, event));
        }
        // Always returns null; the results are visible only through the list passed in.
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        listener.onSessionStarted();
        listener.onSessionActive();
        listener.onSessionFinished();
    }
}
