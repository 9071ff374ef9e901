// plain stand-in for datatransport internals (ClientMetrics)
package app.metrics;

import java.util.ArrayList;
import java.util.List;

public final class ClientMetrics {
    public final TimeWindow timeWindow;
    public final List sourceMetrics;
    public final GlobalState globalState;
    public final String appName;

    public ClientMetrics(TimeWindow timeWindow, List sourceMetrics, GlobalState globalState, String appName) {
        this.timeWindow = timeWindow;
        this.sourceMetrics = sourceMetrics;
        this.globalState = globalState;
        this.appName = appName;
    }

    public static final class Builder {
        public TimeWindow timeWindow;
        public List sourceMetrics = new ArrayList();
        public GlobalState globalState;
        public String appName = "";
    }
}
