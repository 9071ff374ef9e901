// plain stand-in for datatransport internals (EncodedPayload)
package app.transport;

import app.encoding.Encoding;

public final class Payload {
    public final Encoding encoding;
    public final byte[] bytes;

    public Payload(Encoding encoding, byte[] bytes) {
        // Null accepted; EncodedPayload throws NullPointerException.
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
