// plain stand-in for datatransport internals (GlobalMetrics)
package app.metrics;

public final class GlobalState {
    public final StorageMetrics storageMetrics;

    public GlobalState(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
