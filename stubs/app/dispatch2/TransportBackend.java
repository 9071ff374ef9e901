// plain stand-in for datatransport internals (CctTransportBackend, its request and response)
package app.dispatch2;

import java.net.URL;

import cct.LogEvent;
import encoder.Encoder;

/**
 * This stub only holds the encoder and the read timeout and has no send method, unlike
 * CctTransportBackend, which posts the batched log request over HTTP.
 */
public class TransportBackend {
    public final Encoder encoder;
    public final int readTimeout;

    public TransportBackend(Encoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final LogEvent body;
        public final String apiKey;

        public Request(URL url, LogEvent body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
