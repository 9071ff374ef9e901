// plain stand-in for datatransport internals (SQLiteEventStore blob concatenation)
package app.media.analytics;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class BlobReader implements app.db.EventStore.Transaction {
    public final int kind;

    public BlobReader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        List<byte[]> chunks = new ArrayList<>();
        int total = 0;
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            chunks.add(chunk);
            total += chunk.length;
        }
        byte[] out = new byte[total];
        int offset = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, out, offset, chunk.length);
            offset += chunk.length;
        }
        return out;
    }
}
