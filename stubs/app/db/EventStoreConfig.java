// plain stand-in for datatransport internals (EventStoreConfig)
package app.db;

public final class EventStoreConfig {
    /**
     * This config holds only the size and batch limits, while the library's config also carries a
     * lock timeout and an event cleanup age.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10L * 1024 * 1024, 80 * 1024);

    private final long maxStorageSizeInBytes;
    private final int maxBlobByteSizePerRow;
    private final int loadBatchSize;

    public EventStoreConfig(long maxStorageSizeInBytes, int maxBlobByteSizePerRow) {
        this(maxStorageSizeInBytes, maxBlobByteSizePerRow, 200);
    }

    public EventStoreConfig(long maxStorageSizeInBytes, int maxBlobByteSizePerRow, int loadBatchSize) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
        this.loadBatchSize = loadBatchSize;
    }

    public long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    public int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    public int getLoadBatchSize() {
        return loadBatchSize;
    }
}
