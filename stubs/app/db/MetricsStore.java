// plain stand-in for datatransport internals (ClientHealthMetricsStore)
package app.db;

public interface MetricsStore {
    app.metrics.ClientMetrics loadMetrics();
}
