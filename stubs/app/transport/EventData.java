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

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.payload = payload;
        builder.eventTime = eventTime;
        builder.uptime = uptime;
        builder.code = code;
        builder.extras = extras == null ? null : new java.util.HashMap(extras);
        return builder;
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

        public Builder addMetadata(String key, String value) {
            if (extras == null) {
                extras = new java.util.HashMap();
            }
            extras.put(key, value);
            return this;
        }

        public EventData build() {
            // Checks no fields, unlike datatransport's AutoValue builder, which throws
            // IllegalStateException when a required property is unset.
            return new EventData(this);
        }
    }
}
