// plain stand-in for datatransport internals (Uploader, only its client-metrics store)
package app.dispatch3;

public class Worker {
    public interface MetricsStore {
        void reset();
    }

    public final MetricsStore store;

    public Worker(MetricsStore store) {
        this.store = store;
    }
}
