// plain stand-in for datatransport internals (LogSourceMetrics)
package app.metrics;

import java.util.List;

public final class LogSourceMetrics {
    public static final int DEFAULT_SIZE = 0;

    public final String logSource;
    public final List events;

    public LogSourceMetrics(String logSource, List events) {
        this.logSource = logSource;
        this.events = events;
    }
}
