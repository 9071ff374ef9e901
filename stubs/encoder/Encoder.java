// plain stand-in for firebase-encoders internals (JsonDataEncoderBuilder's encoder, only its configuration)
package encoder;

public class Encoder {
    public final EncoderConfig config;

    public Encoder(EncoderConfig config) {
        this.config = config;
    }
}
