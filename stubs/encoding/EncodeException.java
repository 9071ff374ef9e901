// plain stand-in for firebase-encoders internals (EncodingException)
package encoding;

public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
