// plain stand-in for datatransport internals (the SQLiteEventStore cursor lambda listing transport contexts)
package media;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import app.db.EventStore;
import priority.Priority;
import transport.TransportContext;

public final class CursorMapper implements EventStore.Transaction {
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    /**
     * kind is never read, so every instance lists transport contexts the same way.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            contexts.add(new TransportContext(cursor.getString(1), extras == null ? null : Base64.decode(extras, 0), Priority.values()[cursor.getInt(2)]));
        }
        return contexts;
    }
}
