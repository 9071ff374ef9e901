// plain stand-in for datatransport internals (SQLiteEventStore.Producer)
package sync;

public final class SyncGuard {
    public interface Section {
        Object beginTransaction2();
    }
}
