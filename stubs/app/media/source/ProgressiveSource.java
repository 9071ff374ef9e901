// plain stand-in for ExoPlayer internals (ProgressiveMediaExtractor)
package app.media.source;

public final class ProgressiveSource {
    public interface ExtractorProvider {
    }
}
