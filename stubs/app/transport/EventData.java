// plain stand-in for datatransport internals (EventInternal)
package app.transport;

import java.util.Map;

public final class EventData {
    public final String name;
    public final Payload payload;
    public final long eventTime;
    public final long uptime;
    public final Integer code;
    public final Map extras;

    EventData(Builder builder) {
        this.name = builder.name;
        this.payload = builder.payload;
        this.eventTime = builder.eventTime;
        this.uptime = builder.uptime;
        this.code = builder.code;
        this.extras = builder.extras;
    }

    public static final class Builder {
        public String name;
        public Payload payload;
        public long eventTime;
        public long uptime;
        public Integer code;
        public Map extras;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public EventData build() {
            return new EventData(this);
        }
    }
}
