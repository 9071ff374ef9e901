// plain stand-in for ExoPlayer internals (MediaCodecUtil scoring)
package codec;

public final class CodecUtil {
    public interface Scorer {
        int evaluate(Object value);
    }

    public static class QueryException extends Exception {
    }
}
