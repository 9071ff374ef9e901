// plain stand-in for ExoPlayer internals (BinarySearchSeeker)
package app.media.extractor;

public final class BinarySeeker {
    public interface TimeConverter {
        long convertTime(long timeUs);
    }
}
