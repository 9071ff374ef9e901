// plain stand-in for datatransport internals (AutoValue_TransportContext and its Builder)
package transport;

public final class SimpleEventContext extends TransportContext {

    public SimpleEventContext(String backendName, byte[] extras, priority.Priority priority) {
        super(backendName, extras, priority);
    }

    public static final class Builder {
        public String backendName;
        public byte[] extras;
        public priority.Priority priority;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(priority.Priority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * This builds even with a null backend name or priority, while AutoValue's build() throws
         * IllegalStateException.
         */
        public SimpleEventContext build() {
            return new SimpleEventContext(backendName, extras, priority);
        }
    }
}
