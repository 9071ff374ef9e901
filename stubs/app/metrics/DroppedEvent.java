// plain stand-in for datatransport internals (LogEventDropped)
package app.metrics;

public final class DroppedEvent {
    /**
     * Unlike datatransport's enum, the reasons carry no number field; each ordinal equals the
     * library's number, from REASON_UNKNOWN 0 to SERVER_ERROR 6.
     */
    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }

    public final long count;
    public final Reason reason;

    public DroppedEvent(long count, Reason reason) {
        this.count = count;
        this.reason = reason;
    }
}
