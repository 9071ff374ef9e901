// plain stand-in for ExoPlayer internals (TrackOutput)
package playerextractor;

public interface ExtractorOutput {
}
